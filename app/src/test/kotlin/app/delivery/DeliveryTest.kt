package app.delivery

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.cardService
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import geo.Coordinates
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import state.Result
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * Parcel delivery from the booking screen, signed in: the pickup screen's delivery chip (its
 * model as the booking screen is handed it: no composable draws the pickup chips) opens the
 * delivery order form, or, when the booking settings turn the partner's service on, the partner's
 * page in the browser. The form refuses an order without its drop-off; with the drop-off searched
 * for and a card chosen it shows the fare of the backend stand-in's delivery offer; scheduled for
 * a later day (its date sheet), the order placed at the stand-in carries that time and opens the
 * payment's authorization, which the stand-in asks for a card;
 * the card processor's answer, once paid, confirms the order there.
 * From the delivery's card list, the card's actions delete it. The booking screen's sheet is tall
 * enough to hold the form ("w400dp-h1000dp").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class, qualifiers = "w400dp-h1000dp")
class DeliveryTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)

    @After
    fun stop() {
        screens.close()
        stand.stop()
        CardProcessor.reset()
    }

    private val component get() =
        ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent

    /** Runs [block] off the main thread while the main looper turns, as Stripe's callbacks need. */
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        screens.until { job.isCompleted }
        return job.getCompleted()
    }

    /** The booking screen, its pickup set where the passenger stands (as the map's location callback sets it). */
    private fun openBooking(session: Intent = stand.session()): BookingActivity {
        val booking = screens.open(BookingActivity::class.java, session.extras)
        val navHost = booking.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        lateinit var pickup: PickupAddressFragment
        screens.until { navHost.childFragmentManager.fragments.filterIsInstance<PickupAddressFragment>().firstOrNull()?.also { pickup = it } != null }
        pickup.viewModel.pickupViewModel.useCurrentLocation(DomainAddress(description = "1 Station Square", coordinates = Coordinates(45.5057, -73.5613)))
        return booking
    }

    /** Clicks the pickup screen's delivery chip once it is there. */
    private fun clickDeliveryChip(booking: BookingActivity) {
        screens.until { booking.viewModel.pickupError.value != null }
        booking.viewModel.pickupError.value!!.onClick()
    }

    /** The card as the delivery's card list lists it, beside cash. */
    private val listedCard = hasText("Card ending in 4242") and hasAnySibling(hasText("Cash"))

    /** Opens the delivery's card list from the form's payment (the default card, once loaded). */
    private fun openCardList() {
        val payment = hasText("Select payment method") or hasText("Estimated fare", substring = true)
        screens.until { compose.onAllNodes(payment).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(payment)[0].performSemanticsAction(SemanticsActions.OnClick)
        screens.until { compose.onAllNodes(listedCard).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun thePartnerDeliveryChipOpensThePartnersPage() {
        stand.backend.partnerDelivery(true)
        val booking = openBooking()
        clickDeliveryChip(booking)
        lateinit var started: Intent
        screens.until { shadowOf(booking).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(stand.backend.baseUrl() + "partner-delivery", started.dataString)
    }

    @Test
    fun aParcelDeliveryIsOrderedToItsDropOffAndPaidByCard() {
        CardProcessor.pointAt(stand.backend.billing())
        val session = stand.session()
        CardProcessor.addCard(screens)
        val booking = openBooking(session)
        clickDeliveryChip(booking)
        screens.shown("Review delivery")
        // the drop-off is missing: the form says so under its field and sends nothing
        screens.click("Review delivery")
        screens.shown("This field is required")
        assertNull(stand.backend.booking("booking-1"))

        // the drop-off field (still empty) opens the drop-off search
        compose.onAllNodes(hasText("") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        screens.until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("City Hall")
        screens.shown("City Hall, 275 Main Street")
        screens.click("City Hall, 275 Main Street")
        // back on the form with both addresses: the payment (the default card, once loaded) opens
        // the card list, where the card is chosen; the stand-in's offer is priced
        screens.shown("1 Station Square")
        openCardList()
        compose.onNode(listedCard).performSemanticsAction(SemanticsActions.OnClick)
        screens.shown("Estimated fare", substring = true)
        // scheduled a day later than the sheet offers (its date opens the system's date picker)
        screens.click("Schedule")
        screens.shown("Schedule delivery")
        val offered = ZonedDateTime.now().plusMinutes(15)
        val later = offered.plusDays(1)
        screens.click(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(offered))
        screens.until { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        screens.shown(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(later))
        screens.click("Confirm")
        screens.shown("As soon as possible")
        screens.save(booking, "delivery-form")

        // the order is placed with the delivery offer; the card's payment waits for authorization
        stand.backend.billing().confirmPayments(true)
        screens.click("Review delivery")
        val navHost = booking.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        screens.until { navHost.navController.currentDestination?.id == R.id.nav_graph_delivery_payment_authorization }
        val order = stand.backend.booking("booking-1")!!
        assertEquals("offer-fleet-1-delivery", order["offerId"].asString)
        assertEquals("1 Station Square", order.getAsJsonObject("origin")["address"].asString)
        assertEquals("City Hall, 275 Main Street", order.getAsJsonObject("destination")["address"].asString)
        assertTrue(order.getAsJsonObject("payment")["requiresConfirmation"].asBoolean)
        // the chosen day
        assertEquals(later.toLocalDate(), Instant.parse(order["pickupTime"].asString).atZone(ZoneId.systemDefault()).toLocalDate())

        // paid (the test confirms payments at the card processor), the relay screen's answer to the
        // booking screen reaches the authorization screen, which confirms the order (for its day)
        // and opens the scheduled order's confirmation
        CardProcessor.answer(booking)
        screens.until { navHost.navController.currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation }
        assertEquals("BOOKED", stand.backend.booking("booking-1")!!["status"].asString)
    }

    @Test
    fun theDeliveryCardIsDeletedFromItsCardList() {
        CardProcessor.pointAt(stand.backend.billing())
        val session = stand.session()
        CardProcessor.addCard(screens)
        val booking = openBooking(session)
        clickDeliveryChip(booking)
        openCardList()
        // the card's more icon opens its actions; deleting asks first
        compose.onNode(hasClickAction() and hasParent(listedCard)).performSemanticsAction(SemanticsActions.OnClick)
        screens.shown("Delete")
        screens.click("Delete")
        screens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the card's actions close once the card is deleted at the backend stand-in, and the list drops it
        screens.until { compose.onAllNodes(hasText("Delete")).fetchSemanticsNodes().isEmpty() }
        screens.until { compose.onAllNodes(listedCard).fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("Cash")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue((await { component.cardService().fetchPaymentMethods() } as Result.Success).data.none { it is DomainCard })
    }
}
