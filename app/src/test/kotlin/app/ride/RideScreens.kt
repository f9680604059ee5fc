package app.ride

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import app.payment5.PaymentMethod2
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
import com.belronex.passengerapp.presentation.booking.rating.ElnoViaRatingFragment
import com.belronex.passengerapp.presentation.booking.tipPostTrip.TipPostTripFragment
import geo.Coordinates
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import state.Result
import testing.SignedIn

/**
 * What the ride tests share: the booking screen of a passenger signed in through the stand-ins,
 * a ride requested and confirmed as the offer screen sends it, and the screens of the booking
 * screen's nav host read through their Compose semantics with the Choreographer paused (no compose
 * rule: its test clock would recompose the booking screen on the threads its view models post
 * from), time moving on frame by frame. [close] ends the booking screen, so that its ride screens'
 * polling ends with the test.
 */
class RideScreens(val stand: SignedIn) {

    private var opened: ActivityController<BookingActivity>? = null

    val component
        get() = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent

    private var session: Intent? = null

    /**
     * The booking screen of the signed-in passenger, once it has set up its booking; opened again,
     * the one before is closed first (the passenger left the app and came back).
     */
    fun booking(): BookingActivity {
        opened?.let { runCatching { it.pause().stop().destroy() } }
        val session = session ?: stand.session().also { session = it }
        // the loading spinners never stop: frames run only as the test moves the clock on
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(BookingActivity::class.java, session).setup().also { opened = it }
        return controller.get().also { a -> until { !a.viewModel.isInitializing.get() } }
    }

    /** Ends the booking screen and the stand-ins. */
    fun close() {
        opened?.let { runCatching { it.pause().stop().destroy() } }
        repeat(10) { step() }
        ShadowChoreographer.setPaused(false)
        stand.stop()
    }

    fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** Moves time on, frame by frame, until [done] holds. */
    fun until(done: () -> Boolean) = SignedIn.await { step(); true.takeIf { done() } }

    /**
     * The passenger's ride requested and confirmed as the offer screen sends it (paid with
     * [payment], when given); the booking flow then hears of its confirmation. Answers the
     * stand-in's booking id.
     */
    fun requestRide(pickup: Coordinates = Coordinates(45.5088, -73.5878), payment: PaymentMethod2? = null): String = runBlocking {
        component.createBookingUseCase().execute(DomainBooking(pickup = DomainAddress(description = "Pickup", coordinates = pickup),
            destination = DomainAddress(description = "Drop-off", coordinates = Coordinates(45.4972, -73.5790)), paymentMethod = payment))
        val repository = component.createBookingRepository()
        val booking = (repository.getPlacementState() as BookingPlacementState.NotPlacedBooking).domainBooking
        booking.bookingId = (repository.requestBooking(QuoteDefaults.DEFAULT(booking, null)) as Result.Success).data.bookingId
        component.createBookingUseCase().execute(booking)
        component.createStandardConfirmBookingUseCase().confirm()
        ApplicationComponent.bookingEventsOf(component).onBookingConfirmed()
        booking.bookingId!!
    }

    /** A ride requested and driven to its end; the booking screen then shows the tip after the trip. */
    fun finishedRide(activity: BookingActivity): String {
        val id = requestRide()
        until { status(id) == "ASSIGN" && stand.backend.booking(id)!!.has("driverId") }
        while (stand.backend.moveRideOn(id) != "COMPLETE") Unit
        awaitScreen<TipPostTripFragment>(activity)
        return id
    }

    /** The finished ride rated [stars] out of 5 from the tip screen's close button on, and submitted. */
    fun rate(activity: BookingActivity, stars: Int) {
        // the tip screen's close button (no text of its own) leads on to the rating
        click(activity, "close button", awaitScreen<TipPostTripFragment>(activity).requireView()) { text(it).isEmpty() }
        val rating = awaitScreen<ElnoViaRatingFragment>(activity).requireView()
        shown(activity, "How was your ride with Kim Roy?")
        rate(activity, rating, stars)
    }

    /** [stars] out of 5 given on the rating sheet [rating], and submitted. */
    fun rate(activity: BookingActivity, rating: View, stars: Int) {
        val starNodes = { nodes(activity, rating).filter { text(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        until { starNodes().size == 5 }
        starNodes()[stars - 1].config[SemanticsActions.OnClick].action!!.invoke()
        click(activity, "Submit")
    }

    fun screensOf(activity: BookingActivity): List<Fragment> =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment).childFragmentManager.fragments

    inline fun <reified T : Fragment> awaitScreen(activity: BookingActivity): T {
        runCatching { until { screensOf(activity).any { it is T } } }
            .onFailure { throw AssertionError("${T::class.simpleName} not open: ${screensOf(activity)}\n${shown(activity)}", it) }
        return screensOf(activity).filterIsInstance<T>().first()
    }

    /** The Compose nodes of the screen and of its sheets and dialogs, or only those drawn in [within]; [merged] as a reader hears them. */
    fun nodes(activity: BookingActivity, within: View? = null, merged: Boolean = true): List<SemanticsNode> =
        (within?.let(::listOf) ?: (listOf(activity.window.decorView) + screensOf(activity).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView } +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).distinct())
            .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun text(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString("\n")

    fun shown(activity: BookingActivity) = nodes(activity).joinToString("\n") { text(it) }

    /** Waits until the screen shows [text]. */
    fun shown(activity: BookingActivity, text: String) =
        runCatching { until { text in shown(activity) } }.getOrElse {
            throw AssertionError("\"$text\" not shown:\n${shown(activity)}", it) }

    /** Waits until the screen shows [text], then clicks (or long-presses) the last node that shows it. */
    fun click(activity: BookingActivity, text: String) = click(activity, "\"$text\"") { text(it).contains(text) }

    /** Waits until a node (in [within], if given) that [which] accepts can be clicked, then clicks the last one. */
    fun click(activity: BookingActivity, name: String, within: View? = null, which: (SemanticsNode) -> Boolean) {
        val press = { n: SemanticsNode -> (n.config.getOrNull(SemanticsActions.OnClick) ?: n.config.getOrNull(SemanticsActions.OnLongClick))?.action }
        val node = runCatching { SignedIn.await { step(); nodes(activity, within).lastOrNull { which(it) && press(it) != null && SemanticsProperties.Disabled !in it.config } } }
            .getOrElse { throw AssertionError("$name not clickable:\n${shown(activity)}", it) }
        press(node)!!.invoke()
        step()
    }

    /** Types [value] into the field that shows [field]. */
    fun type(activity: BookingActivity, field: String, value: String) {
        shown(activity, field)
        nodes(activity).last { text(it) == field && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step()
    }

    /** The last activity started with [action] (those before it are dropped). */
    fun started(action: String): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last { it.action == action }

    fun status(id: String): String = stand.backend.booking(id)!!.get("status").asString

    /** Saves [activity]'s window as `name.png` in the folder of `screens.dir` (default target/screens). */
    fun save(activity: BookingActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        screensOf(activity).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.forEach { it.draw(Canvas(bitmap)) }
        val dir = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
