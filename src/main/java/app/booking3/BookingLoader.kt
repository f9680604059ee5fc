/*
 * Declares the suspending contract for loading a booking history as a Result.
 */
package app.booking3

import app.favourites.FavouritesData as BookingHistory
import state.Result

interface BookingLoader {
    suspend fun load(): Result<BookingHistory>
}
