package store

import action.BookingAction

/**
 * The booking held in memory while it is put together; [refresh] reads it again after a change
 * and reports where it now stands as a [BookingAction].
 */
interface BookingStore {
    suspend fun refresh(): BookingAction
}
