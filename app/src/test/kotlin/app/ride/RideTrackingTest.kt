package app.ride

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.booking.placement.BookingPlacementState
import app.booking3.QuoteDefaults
import booking.model.DomainBooking
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.bookingEventsOf
import com.belronex.passengerapp.createBookingRepository
import com.belronex.passengerapp.createStandardConfirmBookingUseCase
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.booking.tipPostTrip.TipPostTripFragment
import geo.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import state.Result
import testing.SignedIn

/**
 * A requested ride followed to its end on the booking screen: once confirmed, its tracking moves
 * with the backend stand-in's statuses through its screens, each drawn with the stand-in's driver,
 * vehicle and ETA. The screens are read through their Compose semantics with the Choreographer
 * paused (no compose rule: its test clock would recompose the booking screen on the threads its
 * view models post from), time moving on frame by frame.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class RideTrackingTest {

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    private val component
        get() = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent

    /** The booking screen of the signed-in passenger, once it has set up its booking. */
    private fun booking(): BookingActivity {
        val session = stand.session()
        // the loading spinners never stop: frames run only as the test moves the clock on
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(BookingActivity::class.java, session).setup().get()
            .also { a -> until { !a.viewModel.isInitializing.get() } }
    }

    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** Moves time on, frame by frame, until [done] holds. */
    private fun until(done: () -> Boolean) = SignedIn.await { step(); true.takeIf { done() } }

    /**
     * The passenger's ride requested and confirmed as the offer screen sends it; the booking flow
     * then hears of its confirmation. Answers the stand-in's booking id.
     */
    private fun requestRide(pickup: Coordinates = Coordinates(45.5088, -73.5878)): String = runBlocking {
        component.createBookingUseCase().execute(DomainBooking(pickup = DomainAddress(description = "Pickup", coordinates = pickup),
            destination = DomainAddress(description = "Drop-off", coordinates = Coordinates(45.4972, -73.5790))))
        val repository = component.createBookingRepository()
        val booking = (repository.getPlacementState() as BookingPlacementState.NotPlacedBooking).domainBooking
        booking.bookingId = (repository.requestBooking(QuoteDefaults.DEFAULT(booking, null)) as Result.Success).data.bookingId
        component.createBookingUseCase().execute(booking)
        component.createStandardConfirmBookingUseCase().confirm()
        ApplicationComponent.bookingEventsOf(component).onBookingConfirmed()
        booking.bookingId!!
    }

    private fun screensOf(activity: BookingActivity): List<Fragment> =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).childFragmentManager.fragments

    private inline fun <reified T : Fragment> awaitScreen(activity: BookingActivity): T {
        runCatching { until { screensOf(activity).any { it is T } } }
            .onFailure { throw AssertionError("${T::class.simpleName} not open: ${screensOf(activity)}\n${shown(activity)}", it) }
        return screensOf(activity).filterIsInstance<T>().first()
    }

    /** The Compose nodes of the screen and of its sheets and dialogs. */
    private fun nodes(activity: BookingActivity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + screensOf(activity).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView })
            .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString("\n")

    private fun shown(activity: BookingActivity) = nodes(activity).joinToString("\n") { text(it) }

    /** Waits until the screen shows [text]. */
    private fun shown(activity: BookingActivity, text: String) =
        runCatching { until { text in shown(activity) } }.getOrElse {
            throw AssertionError("\"$text\" not shown:\n${shown(activity)}", it) }

    /** Waits until the screen shows [text], then clicks (or long-presses) the last node that shows it. */
    private fun click(activity: BookingActivity, text: String) {
        val press = { n: SemanticsNode -> (n.config.getOrNull(SemanticsActions.OnClick) ?: n.config.getOrNull(SemanticsActions.OnLongClick))?.action }
        val node = runCatching { SignedIn.await { step(); nodes(activity).lastOrNull { text(it).contains(text) && press(it) != null && SemanticsProperties.Disabled !in it.config } } }
            .getOrElse { throw AssertionError("\"$text\" not clickable:\n${shown(activity)}", it) }
        press(node)!!.invoke()
        step()
    }

    /** Types [value] into the field that shows [field]. */
    private fun type(activity: BookingActivity, field: String, value: String) {
        shown(activity, field)
        nodes(activity).last { text(it) == field && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step()
    }

    /** The last activity started with [action] (those before it are dropped). */
    private fun started(action: String): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last { it.action == action }

    private fun status(id: String) = stand.backend.booking(id)!!.get("status").asString

    @Test
    fun aRideIsFollowedThroughItsStatusesToItsEnd() {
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
    fun aRideIsCancelledWithAReason() {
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
    }
}
