package app.booking

import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.booking.network.UpdateBookingNetworkDataSource
import app.booking.placement.BookingPlacementState
import app.booking2.StandardConfirmBookingUseCase
import app.booking3.QuoteDefaults
import app.booking4.BookingActionUseCaseImpl
import app.booking5.UpdateAndConfirmCurrentBookingUseCase
import app.booking7.InMemoryBookingStore
import app.elnovia.ElnoViaNetworkDataSource
import app.util.ApiCaller
import booking.model.BookingStatus2
import booking.model.DomainBooking
import booking2.BookingRepositoryImpl
import com.belronex.core.domain.model.address.DomainAddress
import geo.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.Result
import stubs.backend.BackendStandIn
import app.elnovia.BookingApi as ElnoViaApi

/**
 * Booking a ride: the passenger's booking from a pickup to a destination is requested, confirmed
 * and then followed, through the booking repository, the booking store and the confirmation use
 * cases wired as the application component wires them, answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookRideTest {

    private lateinit var backend: BackendStandIn
    private val store = InMemoryBookingStore()

    private fun <T> caller(service: Class<T>) =
        ApiCaller(service, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()))

    /** A new repository on the one booking store, as createBookingRepository builds it. */
    private fun repository(): BookingRepositoryImpl {
        val api = caller(BookingApi::class.java)
        return BookingRepositoryImpl(
            StandardCreateBookingNetworkDataSource(api),
            UpdateBookingNetworkDataSource(api),
            ManageBookingNetworkDataSource(api),
            ElnoViaNetworkDataSource(caller(ElnoViaApi::class.java)),
            store
        )
    }

    /** The booking submitter of the booking request use case: stores the booking, then confirms it. */
    private fun submitter() = UpdateAndConfirmCurrentBookingUseCase(
        BookingActionUseCaseImpl(store),
        StandardConfirmBookingUseCase(repository(), repository(), BookingActionUseCaseImpl(store))
    )

    private fun address(text: String, lat: Double, lon: Double) =
        DomainAddress(description = text, coordinates = Coordinates(lat, lon))

    /** Puts the passenger's booking in the store and sends its request; the booking gets the backend's id. */
    private suspend fun requestRide(pickup: DomainAddress, destination: DomainAddress): DomainBooking {
        BookingActionUseCaseImpl(store).execute(DomainBooking(pickup = pickup, destination = destination))
        val booking = (repository().getPlacementState() as BookingPlacementState.NotPlacedBooking).domainBooking
        val response = (repository().requestBooking(QuoteDefaults.DEFAULT(booking, null)) as Result.Success).data
        booking.bookingId = response.bookingId
        return booking
    }

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun aRequestedRideIsConfirmedAndItsStatusMovesOn() = runBlocking {
        val booking = requestRide(address("Pickup", 45.5088, -73.5878), address("Drop-off", 45.4972, -73.5790))
        val id = booking.bookingId!!

        val confirmed = (submitter().updateBookingInMemoryAndConfirmIt(booking) as Result.Success).data
        assertEquals(id, confirmed.bookingId)
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, confirmed.status)
        assertEquals("Drop-off", confirmed.destination?.description)
        // the store now holds the confirmed booking as placed
        val placed = repository().getPlacementState() as BookingPlacementState.PlacedBooking
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, placed.domainBooking.status)
        assertEquals(id, placed.domainBooking.bookingId)

        // reading the ride back, it moves on: the nearest driver comes, then arrives
        val enRoute = (repository().fetchBooking(id) as Result.Success).data
        assertEquals(BookingStatus2.PICKING_UP, enRoute.status)
        assertEquals("Kim", enRoute.driver?.firstName)
        assertEquals(BookingStatus2.ARRIVED_AT_PICKUP, (repository().fetchBooking(id) as Result.Success).data.status)
    }

    @Test
    fun aRideWithNoDriverNearItsPickupIsNotConfirmed() = runBlocking {
        // Toronto is far outside the drivers' reach around Montreal
        val booking = requestRide(address("Union Station", 43.6453, -79.3806), address("CN Tower", 43.6426, -79.3871))

        assertTrue(submitter().updateBookingInMemoryAndConfirmIt(booking) is Result.Failure)
        val stored = (repository().getPlacementState() as BookingPlacementState.PlacedBooking).domainBooking
        assertEquals(booking.bookingId, stored.bookingId)
        assertNull(stored.status)
        assertTrue((repository().getBookings(null) as Result.Success).data.isEmpty())
    }
}
