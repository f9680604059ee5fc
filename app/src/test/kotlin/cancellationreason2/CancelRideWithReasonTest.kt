/*
 * Uses plain JUnit with runBlocking and no Robolectric. It points the api.base.url system property
 * at a freshly started backend and creates a booking through
 * StandardCreateBookingNetworkDataSource. It then checks the order rule: a reason sent before
 * cancelling returns Status.Error, cancelBooking returns Status.Empty, and the same reason sent
 * afterwards returns Status.Empty. Each data source gets its own ApiCaller.
 */
package cancellationreason2

import app.booking.network.BookingApi
import app.booking.network.ManageBookingNetworkDataSource
import app.booking.network.StandardCreateBookingNetworkDataSource
import app.util.ApiCaller
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import domain.cancellation.CancellationReasonType
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.Result
import state.Status
import stubs.backend.BackendStandIn

/**
 * Cancelling a ride and telling why, through the app's booking data sources and its
 * cancellation-reason sender, answered by the backend stand-in.
 */
class CancelRideWithReasonTest {

    private lateinit var backend: BackendStandIn

    /**
     * The Retrofit builder carries only the Gson converter; no base URL is set here.
     */
    private fun <T> caller(service: Class<T>) =
        ApiCaller(service, Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()))

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        // Set after start because the URL comes from the running backend. It is cleared in
        // stopBackend so it does not carry over into other tests in the same JVM.
        System.setProperty("api.base.url", backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theReasonIsTakenOnlyOnceTheRideIsCancelled() = runBlocking {
        val body = CreateUpdateBookingRequestBody(
            origin = BookingLocation(45.5088, -73.5878, "Pickup"),
            destination = BookingLocation(45.4972, -73.5790, "Drop-off"),
        )
        val requested = StandardCreateBookingNetworkDataSource(caller(BookingApi::class.java)).requestBooking(body)
        // The cast throws if the request did not succeed, and !! throws if the response has no
        // booking id.
        val bookingId = (requested as Result.Success).data.bookingId!!
        val reasons = CancellationReasonRepositoryImpl(caller(CancellationReasonApi::class.java))
        val reason = DomainCancellationReason(CancellationReasonType.WAIT_TIME, "Too long")

        // Sent while the ride is still active, so the backend must refuse it.
        assertTrue(reasons.sendCancellationReason(bookingId, reason) is Status.Error)
        assertEquals(Status.Empty, ManageBookingNetworkDataSource(caller(BookingApi::class.java)).cancelBooking(bookingId))
        // Resends the same id and reason, now accepted because the booking has been cancelled.
        assertEquals(Status.Empty, reasons.sendCancellationReason(bookingId, reason))
    }
}
