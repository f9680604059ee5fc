package app.ride

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.drivernotfound.DriverNotFoundFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedIn

/**
 * Dispatch on the booking screen: a ride that no driver took, offered again from the
 * driver-not-found screen.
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
}
