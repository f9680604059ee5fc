package app.di

import app.domain.repository.DeliveryRepository
import bookingfields.CustomFieldSet
import repository.CustomFieldsRepository
import state.Result
import state.Status
import submission.CustomFieldsSubmitter

/**
 * The custom fields of the booking in progress: the custom fields screen hands the filled-in set
 * here, and it is written onto the booking that the process-wide booking store holds, so the
 * booking request sends it.
 */
class BookingCustomFieldsStore(private val bookingStore: DeliveryRepository) :
    CustomFieldsRepository,
    CustomFieldsSubmitter {

    /**
     * Fails, with the store's error, when no booking is in progress.
     */
    override suspend fun submit(customFieldSet: CustomFieldSet): Status =
        when (val current = bookingStore.getFleets()) {
            is Result.Success -> {
                val booking = current.data
                booking.fields = customFieldSet
                bookingStore.getFleetInfo(booking)
            }
            is Result.Failure -> Status.Error(current.error)
        }
}
