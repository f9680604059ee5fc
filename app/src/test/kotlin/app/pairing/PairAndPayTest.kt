package app.pairing

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * Pair and pay from the booking screen, signed in: the pickup screen's pair-and-pay chip (its
 * model, as the pickup screen is handed it: no composable draws the pickup chips) opens the
 * driver search; the taxi's reference finds its driver and car (with its plates) at the backend
 * stand-in (an unknown one finds none), and the code the taxi shows pairs the ride, which opens the
 * paired ride's payment; a wrong code is refused under the code field. With its destination and a card
 * chosen there, Pay books the paired ride at the stand-in, whose card payment is authorized at
 * the card processor (paid once the test confirms payments) and the ride then confirmed. A card
 * whose CVV the stand-in asks for opens its CVV screen instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class, qualifiers = "w400dp-h1000dp")
class PairAndPayTest {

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

    private fun type(text: String) = compose.onNode(hasSetTextAction()).performTextReplacement(text)

    /**
     * The booking screen of a passenger with a card, paired with driver 2's taxi (an unknown
     * reference and a wrong code refused first), on the paired ride's payment; its nav host.
     */
    private fun paired(): Pair<BookingActivity, NavHostFragment> {
        CardProcessor.pointAt(stand.backend.billing())
        val session = stand.session()
        CardProcessor.addCard(screens)
        val booking = screens.open(BookingActivity::class.java, session.extras)
        val navHost = booking.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        lateinit var pickup: PickupAddressFragment
        screens.until { navHost.childFragmentManager.fragments.filterIsInstance<PickupAddressFragment>().firstOrNull()?.also { pickup = it } != null }
        val chip = pickup.viewModel.pickupViewModel.pairPayChipLiveData
        screens.until { chip.value != null }
        chip.value!!.onClick()

        // no taxi has this reference: the search says so
        screens.shown("Find your driver")
        type("99")
        compose.onNode(hasSetTextAction()).performImeAction()
        screens.shown("No driver found with this code.")
        // the taxi's reference: driver 2's, who drives a Ford Escape
        type("2")
        compose.onNode(hasSetTextAction()).performImeAction()
        screens.shown("Escape", substring = true)
        // its card: the car's plate under Plate and under Registration plate
        assertEquals(2, compose.onAllNodesWithText("TX 102", useUnmergedTree = true).fetchSemanticsNodes().size)
        screens.save(booking, "pairing-search")
        screens.click("Escape", substring = true)

        // a wrong code is refused under the code field; the taxi's code pairs the ride with its driver
        screens.shown("Submit")
        val code = stand.backend.pairingCode("pairing-1")!!
        type(if (code == "0000") "1111" else "0000")
        screens.click("Submit")
        screens.shown("Something went wrong. Please try again.")
        screens.save(booking, "pairing-wrong-code")
        type(code)
        screens.click("Submit")
        screens.shown("Pay your ride")
        screens.save(booking, "pairing-pay")
        return booking to navHost
    }

    @Test
    fun aStreetRideIsPairedByTheCodeItsTaxiShowsAndPaidByCard() {
        val (booking, navHost) = paired()

        // the paired ride's destination is searched for, and shown on its payment once chosen
        screens.click("Destination")
        screens.shown("Where are you going?")
        type("City Hall")
        screens.shown("City Hall, 275 Main Street")
        screens.click("City Hall, 275 Main Street")
        screens.shown("Pay your ride")
        screens.shown("City Hall, 275 Main Street")

        // the card just added, the saved one, is the ride's payment; Pay books the paired ride at
        // the stand-in with its destination and card, and opens its payment's authorization
        screens.shown("Visa - Card ending in 4242")
        screens.save(booking, "pairing-card")
        stand.backend.billing().confirmPayments(true)
        screens.click("Pay")
        screens.until { navHost.navController.currentDestination?.id == R.id.nav_graph_pairing_pairing_payment_authorization }
        val ride = stand.backend.booking("booking-1")!!
        assertEquals("pairing-1", ride["pairingIntentId"].asString)
        assertEquals("City Hall, 275 Main Street", ride.getAsJsonObject("destination")["address"].asString)
        assertEquals("personalCard", ride.getAsJsonObject("payment")["paymentMethodType"].asString)
        // paid, the processor's answer reaches the authorization, which confirms the ride: the
        // paired taxi is dispatched to it
        CardProcessor.answer(booking)
        screens.until { stand.backend.booking("booking-1")!!["status"].asString != "NEW" }
        assertEquals("driver-2", stand.backend.booking("booking-1")!!["driverId"].asString)
    }

    /**
     * The paired ride's card needs its CVV again (the stand-in answers the paired booking request
     * BOOKING_PAYMENT_REQUIRES_ACTION): Pay opens the card's CVV screen, which refuses a wrong CVC
     * with its message and takes a valid one; nothing is booked.
     */
    @Test
    fun aPairedRideWhoseCardNeedsItsCvvOpensTheCardsCvvScreen() {
        val (_, navHost) = paired()
        stand.backend.requireCvv(Regex("\"id\":\"(pm_[^\"]+)\"").find(screens.call("GET", "v2/payment/methods/me"))!!.groupValues[1])
        screens.click("Pay")
        screens.until { navHost.navController.currentDestination?.id == R.id.nav_graph_pairing_edit_card_payment_validation }
        assertNull(stand.backend.booking("booking-1"))
        screens.checkCvc("12/99")
    }
}
