package app.payment6

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.Navigation
import app.booking.MapCameraMoveAction
import app.ride.RideScreens
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * A card payment's authorization on the booking screen, signed in, against the card processor's
 * stand-in (declined unless the test confirms payments), the test playing the processor's relay
 * screen: a ride booked from the offer with a card, once authorized, is confirmed at the backend
 * stand-in and followed after the authorization's confirmation; a card prebooking the stand-in
 * flags opens its authorization (from the upcoming tab and the booking screen's check), where
 * another card is picked and authorized; another card picked on the driver screen during a ride is
 * authorized and held by the ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class, qualifiers = "w400dp-h900dp")
class PaymentAuthorizationTest {

    @get:Rule val compose = createEmptyComposeRule()
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)

    @After
    fun stop() {
        screens.close()
        stand.stop()
        CardProcessor.reset()
    }

    /** Two cards added to the signed-in account; their ids, as the account lists them. */
    private fun twoCards(): List<String> {
        CardProcessor.addCard(screens)
        CardProcessor.addCard(screens)
        return Regex("\"id\":\"(pm_[^\"]+)\"").findAll(screens.call("GET", "v2/payment/methods/me")).map { it.groupValues[1] }.distinct().toList()
    }

    /** In the payment picker being opened, the second card is picked and confirmed; payments are then confirmed. */
    private fun pickTheSecondCardPaid() {
        screens.until { compose.onAllNodes(hasText("Visa card ending in 4242")).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText("Visa card ending in 4242"))[1].performSemanticsAction(SemanticsActions.OnClick)
        screens.shown("Change payment method?")
        stand.backend.billing().confirmPayments(true)
        screens.click("OK")
    }

    @Test
    fun aCardRideIsAuthorizedThenConfirmedAndFollowed() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.backend.billing().confirmPayments(true)
        stand.backend.ridesMoveOnRead(false)
        val session = stand.session()
        CardProcessor.addCard(screens)
        screens.call("POST", "v1/favorites", "{\"type\":\"CUSTOM\",\"name\":\"Gym\",\"address\":\"Central Station, 1 Station Square\",\"latitude\":45.5057,\"longitude\":-73.5613}")
        val activity = screens.open(BookingActivity::class.java, session.extras)
        val nav = Navigation.findNavController(activity, R.id.activity_booking_nav_host)
        val opened = mutableListOf<Int>()
        nav.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        // the offer from City Hall (where the map settles) to the favourite, paid with the card
        screens.shown("Gym")
        MapCameraMoveAction(activity)(45.4987, -73.5653)
        screens.until { activity.viewModel.bookingState.pickup != null }
        compose.onNodeWithText("Gym").performClick()
        screens.click("Select payment method")
        screens.click("Card ending in 4242")
        screens.click("Book ride")
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_payment_authorization }
        screens.shown("Authorizing payment")

        // the card processor's answer: the ride is confirmed, the confirmation opens, then tracking
        CardProcessor.answer(activity)
        screens.until { nav.currentDestination?.parent?.id == R.id.nav_graph_ride_tracking }
        assertTrue(R.id.nav_graph_booking_payment_authorization_confirmation in opened)
        assertEquals("ASSIGN", stand.backend.booking("booking-2")!!["status"].asString)
    }

    @Test
    fun aFlaggedPrebookingOpensItsAuthorizationWhereAnotherCardIsPickedAndAuthorized() {
        CardProcessor.pointAt(stand.backend.billing())
        val session = stand.session()
        val cards = twoCards()
        // a prebooking for tomorrow paid with the first card, booked elsewhere, its payment not authorized
        val booked = screens.call("POST", "v2/bookings/request", "{\"offerId\":\"offer-fleet-1-standard\",\"pickupTime\":\"${Instant.now().plus(Duration.ofDays(1))}\"," +
            "\"origin\":{\"latitude\":45.4987,\"longitude\":-73.5653,\"address\":\"City Hall, 275 Main Street\"},\"destination\":{\"latitude\":45.5057," +
            "\"longitude\":-73.5613,\"address\":\"Central Station, 1 Station Square\"},\"payment\":{\"paymentMethodType\":\"personalCard\",\"id\":\"${cards[0]}\"}}")
        val id = Regex("\"bookingId\":\"([^\"]+)\"").find(booked)!!.groupValues[1]
        screens.call("POST", "v1/bookings/$id/confirm")

        // the upcoming tab says it needs action; tapped, the history closes for the booking screen
        val history = screens.open(HistoryActivity::class.java)
        screens.shown("Action required")
        compose.onNodeWithText("Central Station", substring = true).performClick()
        screens.until { history.isFinishing }
        // the booking screen, resumed, opens the prebooking's authorization
        val activity = screens.open(BookingActivity::class.java, session.extras)
        val nav = Navigation.findNavController(activity, R.id.activity_booking_nav_host)
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_prebooking_authorization_required }
        screens.shown("Central Station, 1 Station Square")
        // its header: the pickup's day and its time of day (the history's list, still there, shows them too)
        val pickup = Instant.parse(stand.backend.booking(id)!!["pickupTime"].asString).atZone(ZoneId.systemDefault())
        val onThisScreen = hasAnyAncestor(hasAnyDescendant(hasText("Authenticate card")))
        for (format in listOf(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM), DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)))
            screens.until { compose.onAllNodes(hasText(format.format(pickup)) and onThisScreen).fetchSemanticsNodes().isNotEmpty() }
        screens.click("Authenticate card")
        // declined (unpaid), another card is picked in the screen's payment picker, and authorized
        CardProcessor.answer(activity)
        screens.shown("Card declined")
        screens.click("Select payment method")
        pickTheSecondCardPaid()
        CardProcessor.answer(activity)
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_pickup_address }
        assertEquals(cards[1], stand.backend.booking(id)!!.getAsJsonObject("payment")["id"].asString)
        assertTrue(screens.call("GET", "v2/history/me?filter[]=BOOKED").contains("\"requiresPaymentAuthorization\":false"))
    }

    @Test
    fun anotherCardPickedDuringTheRideIsAuthorizedAndTheRideHoldsIt() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.backend.ridesMoveOnRead(false)
        val session = stand.session()
        val cards = twoCards()
        val activity = screens.open(BookingActivity::class.java, session.extras)
        val nav = Navigation.findNavController(activity, R.id.activity_booking_nav_host)
        screens.until { !activity.viewModel.isInitializing.get() }
        // a ride paid with the first card, its driver on the way
        val id = RideScreens(stand).requestRide(payment = DomainCard(cards[0]))
        screens.until { stand.backend.booking(id)!!.has("driverId") }
        stand.backend.moveRideOn(id)
        screens.until { nav.currentDestination?.id == R.id.nav_graph_driver_details_driver_details }

        // the ride's payment card opens the picker, where the second card is picked
        screens.shown("Card")
        screens.click("Card")
        pickTheSecondCardPaid()
        // the backend asks for its authorization; authorized, the ride goes on holding that card
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_payment_authorization }
        CardProcessor.answer(activity)
        screens.until { nav.currentDestination?.id == R.id.nav_graph_driver_details_driver_details }
        assertEquals(cards[1], stand.backend.booking(id)!!.getAsJsonObject("payment")["id"].asString)
        assertEquals("ENROUTE", stand.backend.booking(id)!!["status"].asString)
    }
}
