package app.ride

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.rating.ElnoViaRatingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import testing.SignedIn
import app.booking.BookingStateOne
import app.util.Event
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.presentation.booking.rating.BookingRatingFragment
import com.belronex.passengerapp.presentation.booking.tipPostTrip.TipPostTripFragment
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import app.payment5.GooglePayPayment
import com.google.android.gms.wallet.Wallet
import testing.CardProcessor

/**
 * The end of a ride on the booking screen: the ride-complete graph's tip after the trip, then the
 * finished ride's rating, each reaching the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class RideCompleteTest {

    private val ride = RideScreens(SignedIn.start())

    @After
    fun stop() {
        ride.close()
        CardProcessor.reset()
        Wallet.setReadyToPay(null)
    }

    @Test
    fun theFinishedRideIsRatedOnce(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        val id = finishedRide(activity)
        rate(activity, 4)
        save(activity, "ride-rating")
        until { stand.backend.booking(id)!!.has("rating") }
        assertEquals(4.0, stand.backend.booking(id)!!.getAsJsonObject("rating").get("rate").asDouble, 0.0)
        until { screensOf(activity).none { it is ElnoViaRatingFragment } }
    }

    @Test
    fun theTipAfterTheTripReachesTheStandIn(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        stand.backend.billing().confirmPayments(true)
        val activity = booking()
        val id = finishedRide(activity)
        val price = stand.backend.booking(id)!!.getAsJsonObject("pricing").get("totalPrice").asDouble
        for (text in listOf("Ride complete", "Fare", "Total", "$%.2f".format(price), "Kim gets")) shown(activity, text)
        save(activity, "ride-summary")
        click(activity, "$3")
        shown(activity, "Kim gets\n$3")
        // the confirmation sheet opens over the tip choices once the tip is sent, as high as its content
        val confirmation = { nodes(activity, merged = false).lastOrNull { text(it) == "Confirm tip" }?.boundsInRoot?.height ?: 0f }
        until { confirmation() == 0f }
        click(activity, "Send tip")
        repeat(30) { step() }
        until { confirmation() > 0f }
        click(activity, "Send tip")
        shown(activity, "Thank you!")
        assertEquals("""{"currency":"CURRENCY","amount":3.0}""", stand.backend.booking(id)!!.get("tip").toString())
    }

    /**
     * A ride paid with Google Pay: its tip opens the wallet's sheet, whose payment data the card
     * processor turns into the payment method the tip is paid with.
     */
    @Test
    fun theTipAfterARidePaidWithGooglePayIsPaidWithTheWallet(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        stand.backend.billing().confirmPayments(true)
        CardProcessor.pointAt(stand.backend.billing())
        Wallet.setReadyToPay(stand.backend.billing().googlePayPaymentData("5555555555554444", 12, 2099))
        val activity = booking()
        val id = requestRide(payment = GooglePayPayment())
        until { status(id) == "ASSIGN" && stand.backend.booking(id)!!.has("driverId") }
        while (stand.backend.moveRideOn(id) != "COMPLETE") Unit
        shown(activity, "Google Pay")
        click(activity, "$3")
        click(activity, "Send tip")
        shown(activity, "Confirm tip")
        click(activity, "Send tip")
        shown(activity, "Thank you!")
        assertEquals("""{"currency":"CURRENCY","amount":3.0}""", stand.backend.booking(id)!!.get("tip").toString())
        // held with the payment method that the card processor made from the wallet's token
        val method = stand.backend.booking(id)!!.getAsJsonObject("tipPaymentMethod")
        assertEquals("googlePay", method["paymentMethodType"].asString)
        assertEquals("google_pay", stand.backend.billing().paymentMethod(method["id"].asString)!!.getAsJsonObject("card").getAsJsonObject("wallet")["type"].asString)
    }

    /** The tip screen checks the amount against its minimum: a custom tip of zero is refused. */
    @Test
    fun aTipOfZeroIsRefused(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val activity = booking()
        finishedRide(activity)
        click(activity, "Custom tip")
        until { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0"))
        click(activity, "Save")
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("The minimum tip is $1.", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(SemanticsProperties.Disabled in nodes(activity).last { text(it) == "Send tip" }.config)
    }

    /**
     * A ride left unrated (tip declined, the app left at its rating) is offered on the pickup sheet
     * when the passenger comes back: a long press on its banner opens its rating, sent to the
     * stand-in for that ride.
     */
    @Test
    fun anEarlierRideLeftUnratedIsRatedFromThePickupSheet(): Unit = with(ride) {
        stand.backend.ridesMoveOnRead(false)
        val first = booking()
        val id = finishedRide(first)
        click(first, "close button", awaitScreen<TipPostTripFragment>(first).requireView()) { text(it).isEmpty() }
        awaitScreen<ElnoViaRatingFragment>(first)
        val activity = booking()
        // the sheet dragged open (the address step) and the pickup located, as the device's location sets it
        awaitScreen<PickupAddressFragment>(activity).onBottomSheetSlide(1f)
        activity.viewModel.rideStateEvent.postValue(Event(BookingStateOne))
        val day = DateTimeFormatter.ofPattern("MMMM d").format(Instant.parse(stand.backend.booking(id)!!.get("pickupTime").asString).atZone(ZoneId.systemDefault()))
        shown(activity, "How was your ride on $day?")
        save(activity, "unrated-ride-banner")
        val banner = { nodes(activity).lastOrNull { "Rate your last ride" in text(it) && it.config.getOrNull(SemanticsActions.OnLongClick) != null } }
        until { banner() != null }
        banner()!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        // its rating sends once the ride it rates has loaded
        val rating = awaitScreen<BookingRatingFragment>(activity)
        until { rating.viewModel.selectedBooking != null }
        rate(activity, rating.requireView(), 5)
        until { stand.backend.booking(id)!!.has("rating") }
        assertEquals(5.0, stand.backend.booking(id)!!.getAsJsonObject("rating").get("rate").asDouble, 0.0)
        // rated, the ride is no longer offered
        until { "Rate your last ride" !in shown(activity) }
    }
}
