/*
 * Supplies the booking history by delegating one fetch call to a BookingSource, passing a fixed
 * argument of 10.
 */
package app.booking3

import app.booking.data.BookingSourceImpl
import app.favourites.FavouritesData as BookingHistory
import app.booking.source.BookingSource
import state.Result

class BookingLoaderImpl(
    source: BookingSourceImpl
) : BookingLoader {
    private val source: BookingSource = source

    override suspend fun load(): Result<BookingHistory> = source.fetch(10)
}
