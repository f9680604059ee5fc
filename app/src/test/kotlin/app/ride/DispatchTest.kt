package app.ride

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.ColorUtils
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.drivernotfound.DriverNotFoundFragment
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit.MINUTES
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Dispatch on the booking screen: a ride that no driver took, scheduled again from the
 * driver-not-found screen, and a ride waiting for its fleet's confirmation, which says so, cancelled there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class DispatchTest {

    /**
     * A fresh RideScreens for each test, since JUnit builds a new instance per test method; stop
     * closes it after each one.
     */
    private val ride = RideScreens(SignedIn.start())

    @After
    fun stop() = ride.close()

    @Test
    fun aRideNoDriverTookIsScheduledForThePickedTime(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        val id = requestRide()
        awaitScreen<AssigningDriverFragment>(activity)
        stand.backend.giveUpDispatch(id)
        awaitScreen<DriverNotFoundFragment>(activity)
        shown(activity, "No driver found")
        save(activity, "driver-not-found")
        // its retry picks the pickup's date and time (tomorrow, 9:45): the ride is scheduled for then
        click(activity, "Try again")
        // The picker appears only once frames run, and until advances the paused main looper 16 ms
        // at a time until it does.
        until { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val tomorrow = LocalDate.now().plusDays(1)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog months are zero-based, so a date in March (monthValue 3) is passed
            // as 2.
            updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        until { (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(9, 45)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        until { status(id) == "BOOKED" }
        val picked = tomorrow.atTime(9, 45)
        // The backend holds pickupTime as an instant, so it is converted to the device's zone and
        // cut to whole minutes before being compared with the local 9:45.
        assertEquals(picked, Instant.parse(stand.backend.booking(id)!!["pickupTime"].asString).atZone(ZoneId.systemDefault()).toLocalDateTime().truncatedTo(MINUTES))
        // the booking screen's ride tracking reads it back scheduled for then
        until { activity.viewModel.bookingState.pickupDate?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime()?.truncatedTo(MINUTES) == picked }
    }

    @Test
    fun aRideWaitingForItsFleetSaysSoReadablyAndIsCancelledWithAReason(): Unit = with(ride) {
        stand.backend.ridesWaitForFleet(true)
        val activity = booking()
        val id = requestRide()
        awaitScreen<WaitingConfirmationFragment>(activity)
        shown(activity, "Cancel ride")
        // its title shows, drawn on its card with a readable contrast
        shown(activity, "Still searching")
        save(activity, "waiting-confirmation")
        // Takes the last node whose text is exactly the title, and its bounds in window pixels.
        val title = nodes(activity).last { text(it) == "Still searching" }.boundsInWindow
        // With native graphics the whole window really renders, so drawing the decor view gives
        // the pixels as shown on screen.
        val screen = activity.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        // Collects every pixel inside the title's bounds.
        val drawn = (title.left.toInt() until title.right.toInt()).flatMap { x -> (title.top.toInt() until title.bottom.toInt()).map { screen.getPixel(x, it) } }
        // The darkest and lightest pixels stand for the text and its card, and their contrast
        // ratio must reach 4.5.
        assertTrue(ColorUtils.calculateContrast(drawn.minBy(ColorUtils::calculateLuminance), drawn.maxBy(ColorUtils::calculateLuminance)) >= 4.5)
        click(activity, "Cancel ride")
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(activity, "The wait is too long")
        click(activity, "Submit")
        until { stand.backend.booking(id)!!.has("cancellationReason") }
        // The listed reason "The wait is too long" is stored on the booking as WAIT_TIME, with no
        // comment.
        assertEquals("""{"cancellationReason":"WAIT_TIME"}""", stand.backend.booking(id)!!.get("cancellationReason").toString())
    }
}
