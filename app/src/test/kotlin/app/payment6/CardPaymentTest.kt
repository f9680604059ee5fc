package app.payment6

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import addcard.AddCardUseCaseImpl
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import app.booking3.QuoteDefaults
import booking.model.DomainBooking
import booking.model.DomainBookingRequestResponse
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.cardService
import com.belronex.passengerapp.createBookingRepository
import com.belronex.passengerapp.createFareEstimatesUseCase
import com.belronex.passengerapp.createGooglePaymentRepository
import com.belronex.passengerapp.paymentAuthorizationEventsOf
import com.belronex.passengerapp.paymentProviderService
import com.google.android.gms.wallet.Wallet
import geo.Coordinates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.Result
import state.Status
import testing.CardProcessor
import testing.SignedIn

/**
 * Card payments through the app's Stripe code as the application component builds it, signed in,
 * against the card processor's stand-in (adding a card on its screen is AddCardScreenTest's): a card
 * the processor refuses is not added; a booking paid by card is authorized only when the test
 * confirms payments;
 * Google Pay is offered once the test sets the wallet ready, and pays with the token its data carries.
 * An activity is in front, as a screen would be; the test plays the system's part for the relay
 * screen Stripe starts after each confirmation, handing its result to the app's result handlers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class CardPaymentTest {

    private lateinit var stand: SignedIn
    private lateinit var component: ApplicationComponent
    private lateinit var activity: AppCompatActivity

    @Before
    fun start() {
        stand = SignedIn.start()
        CardProcessor.pointAt(stand.backend.billing())
        stand.session()
        component = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        stand.stop()
        CardProcessor.reset()
        Wallet.setReadyToPay(null)
    }

    /** Runs [block] off the main thread while the main looper turns, as Stripe's callbacks need. */
    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val until = System.currentTimeMillis() + 20_000
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(10)
        }
        return job.getCompleted()
    }

    /** The next screen of Stripe's started for a result in front of [activity] (those of others are dropped). */
    private fun stripeRelay() = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        .firstOrNull { it.intent.component?.className?.startsWith("com.stripe.") == true }

    /** The relay screen Stripe started once its confirmation was answered: its result, with the request code. */
    private fun relayed(): Pair<Int, Intent> {
        val started = await {
            var next = stripeRelay()
            while (next == null) {
                kotlinx.coroutines.delay(10)
                next = stripeRelay()
            }
            next
        }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(started.intent.component!!.className) as Class<Activity>
        val relay = Robolectric.buildActivity(screen, started.intent).setup().get()
        return started.requestCode to shadowOf(relay).resultIntent
    }

    private fun addCard(number: String, expYear: Int) = await {
        AddCardUseCaseImpl(component.cardService()).saveCreditCard(
            DomainCard(DomainCard.NEW_CARD_ID, number = number, expMonth = 12, expYear = expYear, cvc = "123", name = "Test Passenger")
        )
    }

    private fun listedCards() = (await { component.cardService().fetchPaymentMethods() } as Result.Success).data.filterIsInstance<DomainCard>()

    /** Adds a Visa card as the add-card screen does, and confirms its setup as its activity result does. */
    private fun addedCard(): DomainCard {
        val card = (addCard("4242 4242 4242 4242", 2099) as Result.Success).data
        val (requestCode, data) = relayed()
        val setup = ConfirmStripePaymentMethodUseCaseImpl(component.cardService(), component.paymentProviderService())
        assertEquals(Status.Empty, await { setup.confirmPaymentMethod(card.id, requestCode, data) })
        return card
    }

    @Test
    fun aCardFailingLuhnOrPastItsExpiryIsRefused() {
        assertTrue(addCard("4242 4242 4242 4241", 2099) is Result.Failure)
        assertTrue(addCard("4242 4242 4242 4242", 2020) is Result.Failure)
        assertNull(stripeRelay())
        assertTrue(listedCards().isEmpty())
    }

    /** Requests a ride paid with [method]; the answer carries the secret of the payment to authorize. */
    private fun requestRide(method: PaymentMethod2): DomainBookingRequestResponse {
        val booking = DomainBooking(
            pickup = DomainAddress(description = "Pickup", coordinates = Coordinates(45.5088, -73.5878)),
            destination = DomainAddress(description = "Drop-off", coordinates = Coordinates(45.4972, -73.5790)),
            paymentMethod = method
        )
        val request = (await { component.createBookingRepository().requestBooking(QuoteDefaults.DEFAULT(booking, null)) } as Result.Success).data
        assertTrue(request.requiresPaymentConfirmation)
        return request
    }

    /** Confirms the payment as the authorization screen does, and reads the outcome as its activity result does. */
    private fun authorize(methodId: String, secret: String): Status {
        assertEquals(Status.Empty, await { ApplicationComponent.paymentAuthorizationEventsOf(component).confirmPayment(methodId, secret) })
        val (code, data) = relayed()
        return await { component.cardService().handleActivityResult(code, data) }
    }

    @Test
    fun aBookingPaidByCardIsAuthorizedOnlyWhenTheTestConfirms() {
        val card = addedCard()
        val request = requestRide(card)

        // unpaid: the card processor declines, and the backend has no authorized payment to confirm
        assertEquals("card_declined", (authorize(card.id, request.paymentAuthorizationSecret!!) as Status.Error).error?.code)
        assertTrue(await { component.cardService().createPaymentMethod(request.bookingId, "en") } is Status.Error)

        stand.backend.billing().confirmPayments(true)
        assertEquals(Status.Empty, authorize(card.id, request.paymentAuthorizationSecret!!))
        assertEquals(Status.Empty, await { component.cardService().createPaymentMethod(request.bookingId, "en") })
    }

    @Test
    fun googlePayIsOfferedOnceTheWalletIsReadyAndPaysWithItsTokenAtTheCardProcessor() {
        val googlePay = component.createGooglePaymentRepository()
        assertEquals(emptyList<PaymentMethod2>(), (await { googlePay.getPaymentMethods() } as Result.Success).data)

        val paymentData = stand.backend.billing().googlePayPaymentData("5555555555554444", 12, 2099)
        Wallet.setReadyToPay(paymentData)
        assertEquals(listOf(GooglePayPayment()), (await { googlePay.getPaymentMethods() } as Result.Success).data)
        val method = (await { ApplicationComponent.createFareEstimatesUseCase(component).createPaymentMethod(paymentData) } as Result.Success).data
        assertTrue(method.id.startsWith("pm_"))

        stand.backend.billing().confirmPayments(true)
        assertEquals(Status.Empty, authorize(method.id, requestRide(method).paymentAuthorizationSecret!!))
    }
}
