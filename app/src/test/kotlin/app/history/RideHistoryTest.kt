package app.history

import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.fetch.FetchResult
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.util.ApiCaller
import booking.model.BookingStatus2
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import domain.rating.CreateBookingRatingUseCaseImpl
import domain.store.InMemoryDataStore
import hi.BookingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ratings.RatingsApi
import ratings.RatingsNetworkDataSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.Result
import state.Status
import stubs.backend.BackendStandIn

/**
 * The passenger's ride history: past rides listed through the history tab's repository and the
 * history data source, a past ride's details, and rating a finished ride through the rating use
 * case; answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RideHistoryTest {

    private lateinit var backend: BackendStandIn
    private lateinit var bookings: ManageBookingNetworkDataSource
    private lateinit var create: StandardCreateBookingNetworkDataSource
    private lateinit var history: HistoryNetworkDataSource

    private fun <T> caller(service: Class<T>) =
        ApiCaller(service, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()))

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
        bookings = ManageBookingNetworkDataSource(caller(BookingApi::class.java))
        create = StandardCreateBookingNetworkDataSource(caller(BookingApi::class.java))
        // as the application component builds the history reads: one history client per source
        history = HistoryNetworkDataSource(caller(HistoryApi::class.java))
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    private suspend fun request(): String {
        val body = CreateUpdateBookingRequestBody(
            origin = BookingLocation(45.5088, -73.5878, "Pickup"),
            destination = BookingLocation(45.4972, -73.5790, "Drop-off"),
        )
        return (create.requestBooking(body) as Result.Success).data.bookingId!!
    }

    /** A finished ride, a cancelled one and one under way, in that order; their ids. */
    private suspend fun rides(): List<String> {
        val finished = request()
        assertTrue(create.confirmBooking(finished, "en") is Result.Success)
        // each read of the active rides moves the ride on one step, up to COMPLETE
        repeat(4) { bookings.getBookings(null) }
        val cancelled = request()
        assertEquals(Status.Empty, bookings.cancelBooking(cancelled))
        val ongoing = request()
        assertTrue(create.confirmBooking(ongoing, "en") is Result.Success)
        return listOf(finished, cancelled, ongoing)
    }

    @Test
    fun pastRidesAreListedNewestFirstWithTheirDetails() = runBlocking {
        val (finished, cancelled, ongoing) = rides()

        // the past tab's first page, as the history list asks for it (page 0)
        val page = BookingsRepository(history).fetch(0) as FetchResult.FetchSuccess
        assertEquals(listOf(cancelled, finished), page.bookings.map { it.bookingId })
        assertEquals(listOf(BookingStatus2.CANCELLED, BookingStatus2.COMPLETED), page.bookings.map { it.status })
        assertTrue(page.bookings[1].pricing!!.totalPrice!! > 3.5)

        val details = FetchHistoryDetailsUseCaseImpl(history)
        val done = (details.fetchBookingHistoryDetails(finished) as Result.Success).data
        assertEquals(BookingStatus2.COMPLETED, done.status)
        assertEquals("Kim", done.driver?.firstName)
        // a ride still under way has no history details
        assertTrue(details.fetchBookingHistoryDetails(ongoing) is Result.Failure)
    }

    /** A full page of past rides is followed by the next page, which holds the oldest. */
    @Test
    fun pastRidesBeyondAPageAreListedOnTheNextPage() = runBlocking {
        val cancelled = List(21) { request().also { assertEquals(Status.Empty, bookings.cancelBooking(it)) } }

        val past = BookingsRepository(history)
        val first = past.fetch(0) as FetchResult.FetchSuccess
        assertEquals(cancelled.drop(1).reversed(), first.bookings.map { it.bookingId })
        assertTrue(first.hasMore)
        val next = past.fetch(1) as FetchResult.FetchSuccess
        assertEquals(listOf(cancelled.first()), next.bookings.map { it.bookingId })
        assertFalse(next.hasMore)
    }

    @Test
    fun onlyAFinishedRideIsRatedAndOnlyOnce() = runBlocking {
        val (finished, cancelled, _) = rides()
        val rated = InMemoryDataStore<List<String>>()
        val rating = CreateBookingRatingUseCaseImpl(RatingsNetworkDataSource(caller(RatingsApi::class.java)), rated)

        assertTrue(rating.createRating(cancelled, 5f, null, emptyList(), null) is Status.Error)
        assertEquals(Status.Empty, rating.createRating(finished, 4f, "  ", listOf("CLEAN_CAR"), "Smooth ride"))
        assertEquals(listOf(finished), (rated.load() as Result.Success).data)
        // a second rating of the same ride is refused and not recorded again
        assertTrue(rating.createRating(finished, 2f, null, emptyList(), null) is Status.Error)
        assertEquals(listOf(finished), (rated.load() as Result.Success).data)
    }
}
