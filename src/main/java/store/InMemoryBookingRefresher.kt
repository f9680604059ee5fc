package store

import action.BookingAction
import app.domain.repository.DeliveryRepository
import state.Result

/**
 * Reads the booking being put together again from the process's in-memory booking store: a
 * [BookingAction.Completed] when the store holds one, the store's error when it has none.
 */
class InMemoryBookingRefresher(
    private val bookingStore: DeliveryRepository,
) : BookingStore {

    override suspend fun refresh(): BookingAction =
        when (val booking = bookingStore.getFleets()) {
            is Result.Success -> BookingAction.Completed
            is Result.Failure -> BookingAction.Error(booking.error)
        }
}
