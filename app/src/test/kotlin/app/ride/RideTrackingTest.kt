package app.ride

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.booking.BookingUiStateCoroutine
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.booking.tipPostTrip.TipPostTripFragment
import geo.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.SignedIn

/**
 * A requested ride followed to its end on the booking screen: once confirmed, its tracking moves
 * with the backend stand-in's statuses through its screens, each drawn with the stand-in's driver,
 * vehicle and ETA ([RideScreens] reads them).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class RideTrackingTest {

    private val ride = RideScreens(SignedIn.start())

    @After
    fun stop() = ride.close()

    @Test
    fun aRideIsFollowedThroughItsStatusesToItsEnd(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        val id = requestRide()

        awaitScreen<AssigningDriverFragment>(activity)
        shown(activity, "Looking for a driver")
        stand.backend.moveRideOn(id)
        awaitScreen<DriverDetailsFragment>(activity)
        shown(activity, "Your driver is on the way")
        for (text in listOf("Kim Roy", "Hyundai Ioniq - Grey", "TX 103", "2\nMIN")) shown(activity, text)

        // the call sheet dials the driver with the phone app
        val dialer = ComponentName("org.example.phone", "org.example.phone.Dialer")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        click(activity, "Call driver")
        until { nodes(activity).count { text(it) == "Call driver" } == 2 }
        click(activity, "Call driver")
        assertEquals("tel:+155501003", started(Intent.ACTION_DIAL).dataString)

        stand.backend.moveRideOn(id)
        shown(activity, "Your Hyundai Ioniq has arrived")
        stand.backend.moveRideOn(id)
        shown(activity, "On your way")

        // the passenger shares the ride's tracking page
        click(activity, "Share ride")
        val share = started(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(stand.backend.baseUrl().trimEnd('/') + "/track/" + id, share.getStringExtra(Intent.EXTRA_TEXT))

        // a tip during the ride, typed on the tip sheet, reaches the stand-in
        click(activity, "Tip ")
        shown(activity, "Save")
        // typed key by key before the field's "%": 1, then 0
        type(activity, "0%", "01%")
        type(activity, "1%", "10%")
        click(activity, "Save")
        until { stand.backend.booking(id)!!.has("tip") }
        assertEquals("""{"amount":10.0,"currency":"PERCENTAGE"}""", stand.backend.booking(id)!!.get("tip").toString())

        stand.backend.moveRideOn(id)
        awaitScreen<TipPostTripFragment>(activity)
        shown(activity, "Tip your driver")
        assertEquals("COMPLETE", status(id))
    }

    @Test
    fun theDriverOfTheRideIsOnTheMapAndFollowed(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        val id = requestRide()
        stand.backend.moveRideOn(id)
        awaitScreen<DriverDetailsFragment>(activity)
        // the map is ready (Play services' map draws nothing here): its callback's step reads the ride for it
        runBlocking { BookingUiStateCoroutine(activity.viewModel)() }
        val map = { activity.viewModel.mapStateEvent.value?.content }
        val driver = { stand.backend.booking(id)!!.getAsJsonObject("driver").getAsJsonObject("currentPosition")
            .let { Coordinates(it["latitude"].asDouble, it["longitude"].asDouble) } }
        val assigned = driver()
        until { map()?.driverMarker?.position == assigned }
        // arrived, the driver has moved to the pickup, and the map follows it there
        stand.backend.moveRideOn(id)
        assertNotEquals(assigned, driver())
        until { map()?.driverMarker?.position == driver() }
        // the passenger on board, the map follows the driver with the destination ahead
        stand.backend.moveRideOn(id)
        until { map()?.destinationMarker != null && map()?.driverMarker?.position == driver() }
    }

    @Test
    fun aRideIsCancelledWithAReason(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        val id = requestRide()
        awaitScreen<AssigningDriverFragment>(activity)
        click(activity, "Cancel ride")
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(activity, "Other reason")
        click(activity, "Submit")
        shown(activity, "Your reason")
        // with no reason typed in, the confirmation is disabled
        assertTrue(SemanticsProperties.Disabled in nodes(activity).last { text(it).contains("Confirm cancellation") }.config)
        nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The driver went the wrong way"))
        click(activity, "Confirm cancellation")
        until { stand.backend.booking(id)!!.has("cancellationReason") }
        assertEquals("""{"cancellationReason":"OTHER","comment":"The driver went the wrong way"}""", stand.backend.booking(id)!!.get("cancellationReason").toString())

        // the next ride is cancelled from the driver details, with a listed reason
        until { screensOf(activity).none { it is AssigningDriverFragment } }
        val next = requestRide()
        until { status(next) == "ASSIGN" }
        stand.backend.moveRideOn(next)
        awaitScreen<DriverDetailsFragment>(activity)
        click(activity, "Cancel ride")
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(activity, "The wait is too long")
        click(activity, "Submit")
        until { stand.backend.booking(next)!!.has("cancellationReason") }
        assertEquals("""{"cancellationReason":"WAIT_TIME"}""", stand.backend.booking(next)!!.get("cancellationReason").toString())
    }
}
