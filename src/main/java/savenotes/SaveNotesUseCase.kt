package savenotes

import app.booking4.BookingActionUseCase
import app.domain.repository.DeliveryRepository
import state.Result
import state.Status

/**
 * Puts the passenger's note to the driver into the booking being placed.
 */
class SaveNotesUseCase(
    private val bookingStore: DeliveryRepository,
    private val bookingActionUseCase: BookingActionUseCase
) {

    /**
     * Fails with the store's error when there is no booking in progress.
     */
    suspend fun save(notes: String): Status =
        when (val booking = bookingStore.getFleets()) {
            is Result.Success -> bookingActionUseCase.execute(booking.data.copy(notes = notes))
            is Result.Failure -> Status.Error(booking.error)
        }
}
