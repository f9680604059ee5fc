package app.booking

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.addressfield.BlankFieldType
import app.addressfield.NoneFieldType
import app.booking.address.AddressViewModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.BookingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * A stored card chosen for the booking on the offer's payment picker, as the signed-in passenger
 * does it: the ride requested is paid with that card at the backend stand-in, whose payment the
 * card processor's stand-in authorizes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class, qualifiers = "w400dp-h900dp")
class OfferCardTest {

    @get:Rule val compose = createEmptyComposeRule()
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)
    private lateinit var booking: ActivityController<BookingActivity>
    private lateinit var nav: NavController

    @After
    fun stop() {
        CardProcessor.reset()
        if (::booking.isInitialized) runCatching { booking.pause().stop().destroy() }
        screens.close()
        stand.stop()
    }

    /** The offer for a ride from 275 Main Street to 1 Station Square, searched on the address screen. */
    private fun offer(session: Intent) {
        booking = Robolectric.buildActivity(BookingActivity::class.java, session).setup()
        val activity = booking.get()
        nav = Navigation.findNavController(activity, R.id.activity_booking_nav_host)
        screens.until { !activity.viewModel.isInitializing.get() }
        screens.shown("Enter destination")
        compose.onNodeWithText("Enter destination").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer_address }
        val address = activity.currentFragment()!!.viewModel as AddressViewModel
        for ((pickup, text, place) in listOf(Triple(false, "station", "1 Station Square"), Triple(true, "city hall", "275 Main Street"))) {
            val field = if (pickup) address.pickupField else address.destinationField
            val type = if (pickup) NoneFieldType else BlankFieldType
            field.value.inputFieldModel.onFocusChange(true, type)
            field.value.inputFieldModel.onValueChange(text, type)
            screens.shown(place, substring = true)
            compose.onNodeWithText(place, substring = true).performClick()
            // the pick is saved off the main thread (the one completing the route goes on to the offer)
            Thread.sleep(500)
        }
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }
        screens.shown("Estimated fare $", substring = true)
    }

    @Test
    fun theSecondCardChosenOnTheOfferPaysTheRideBooked() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.backend.billing().confirmPayments(true)
        val session = stand.session()
        CardProcessor.addCard(screens)
        CardProcessor.addCard(screens)
        val second = Regex("\"id\":\"(pm_[^\"]+)\"").findAll(screens.call("GET", "v2/payment/methods/me")).map { it.groupValues[1] }.distinct().toList()[1]
        offer(session)

        // the offer's payment opens the picker with both cards; the second is chosen there
        compose.onNodeWithText("Select payment method").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer_payment_methods_payment_methods }
        screens.until { compose.onAllNodes(hasText("Card ending in 4242")).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText("Card ending in 4242"))[1].performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }
        screens.shown("Card ending in 4242")
        screens.save(booking.get(), "offer-card")

        // the ride is requested paid with that card, whose payment is then authorized
        compose.onNodeWithText("Book ride").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_payment_authorization }
        val held = stand.backend.booking("booking-1")!!
        assertEquals(second, held.getAsJsonObject("payment")["id"].asString)
        CardProcessor.answer(booking.get())
        screens.until { stand.backend.booking("booking-1")!!["status"].asString != "NEW" }
    }
}
