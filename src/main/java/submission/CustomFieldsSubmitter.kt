package submission

import bookingfields.CustomFieldSet
import state.Status

/**
 * Sends the custom fields the passenger filled in for the booking.
 */
interface CustomFieldsSubmitter {
    /**
     * [Status.Empty] once the fields are accepted, [Status.Error] otherwise.
     */
    suspend fun submit(customFieldSet: CustomFieldSet): Status
}
