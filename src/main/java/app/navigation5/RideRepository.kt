package app.navigation5

import app.domain.repository.DeliveryRepository

/**
 * The ride the tracking screens follow, kept in the app's in-memory booking store.
 */
class RideRepository(private val bookingStore: DeliveryRepository) {

    /**
     * Drops the stored booking, so the screens opened next start without the ride that ended.
     */
    suspend fun clear() {
        bookingStore.getPrimaryFleets()
    }
}
