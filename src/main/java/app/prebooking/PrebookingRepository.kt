package app.prebooking

import app.fetch.FetchResult

/**
 * The passenger's prebookings (rides booked for a later time), page by page, as the prebooking
 * authorization looks for one that still needs its payment authorized. They are the bookings of the
 * history's upcoming tab.
 */
class PrebookingRepository(private val upcomingBookings: hi.PrebookingRepository) {

    /** The [page] of prebookings, the first being 0. */
    suspend fun getPrebookings(page: Int): FetchResult = upcomingBookings.fetch(page)
}
