package app.booking.data

import state.Status

/**
 * The notes kept with the booking being placed.
 */
interface OfferStore {
    /**
     * Loads the stored notes: [Status.Empty] when notes were added, [Status.Error] otherwise.
     */
    suspend fun load(): Status
}
