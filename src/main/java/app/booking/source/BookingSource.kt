package app.booking.source

import app.favourites.FavouritesData
import state.Result

/**
 * The passenger's favourites as the address suggestions list them: home, work and the first
 * [fetch]`(limit)` others.
 */
interface BookingSource {
    suspend fun fetch(limit: Int): Result<FavouritesData>
}
