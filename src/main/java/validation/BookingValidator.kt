package validation

import app.form.state.CustomFieldsResult
import booking.model.DomainBooking

/**
 * Checks the booking's custom fields before it is requested; only [CustomFieldsResult.Submitted]
 * lets the request go on.
 */
interface BookingValidator {
    suspend fun validate(booking: DomainBooking): CustomFieldsResult
}
