package app.ride

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.drivernotfound.DriverNotFoundFragment
import org.junit.After
import org.junit.Assert.assertEquals
import androidx.appcompat.app.AlertDialog
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.WaitingConfirmationFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedIn

/**
 * Dispatch on the booking screen: a ride that no driver took, offered again from the
 * driver-not-found screen, and a ride waiting for its fleet's confirmation, cancelled there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class DispatchTest {

    private val ride = RideScreens(SignedIn.start())

    @After
    fun stop() = ride.close()

    @Test
    fun aRideNoDriverTookIsBookedAgain(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        val id = requestRide()
        awaitScreen<AssigningDriverFragment>(activity)
        stand.backend.giveUpDispatch(id)
        awaitScreen<DriverNotFoundFragment>(activity)
        shown(activity, "No driver found")
        save(activity, "driver-not-found")
        // its retry picks the pickup's date and time (today, now), then books the ride again
        click(activity, "Try again")
        until { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { status(id) == "ASSIGN" && stand.backend.booking(id)!!.has("driverId") }
        awaitScreen<AssigningDriverFragment>(activity)
    }

    @Test
    fun aRideWaitingForItsFleetIsCancelledWithAReason(): Unit = with(ride) {
        stand.backend.ridesWaitForFleet(true)
        val activity = booking()
        val id = requestRide()
        awaitScreen<WaitingConfirmationFragment>(activity)
        shown(activity, "Cancel ride")
        save(activity, "waiting-confirmation")
        click(activity, "Cancel ride")
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(activity, "The wait is too long")
        click(activity, "Submit")
        until { stand.backend.booking(id)!!.has("cancellationReason") }
        assertEquals("""{"cancellationReason":"WAIT_TIME"}""", stand.backend.booking(id)!!.get("cancellationReason").toString())
    }
}
