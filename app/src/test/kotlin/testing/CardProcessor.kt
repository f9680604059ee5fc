package testing

import addcard.AddCardUseCaseImpl
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.cardService
import com.belronex.passengerapp.paymentProviderService
import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.reflector.Reflector.reflector
import state.Result
import state.Status
import stubs.backend.BillingStandIn
import stubs.backend.Tls

/**
 * Points the app's Stripe SDK at the card processor's stand-in, through the SDK's own switch for
 * it (the connection opener its networking opens every request with, which Stripe's tests set the
 * same way): a request for a Stripe host goes to the stand-in's API on this machine, whose
 * certificate this JVM is made to trust. [reset] puts the SDK's own opener back. [addCard] and
 * [answer] play the processor's relay screen for a card's setup and a payment's authorization.
 */
object CardProcessor {

    fun pointAt(billing: BillingStandIn) {
        Tls.trustInThisJvm()
        val base = billing.apiBase()
        ConnectionFactory.Default.connectionOpener = object : ConnectionFactory.ConnectionOpener {
            override fun open(request: StripeRequest, callback: HttpURLConnection.(request: StripeRequest) -> Unit): HttpsURLConnection {
                val url = URL(request.url)
                val target = if (url.host == "stripe.com" || url.host.endsWith(".stripe.com")) URL(base + url.file) else url
                return (target.openConnection() as HttpsURLConnection).apply { callback(request) }
            }
        }
    }

    fun reset() {
        ConnectionFactory.Default.connectionOpener = ConnectionFactory.ConnectionOpener.Default
    }

    /**
     * Adds a Visa card to the signed-in account as the add-card screen does, in front of a screen
     * of its own, and confirms its setup as its activity result does (the app's own component).
     */
    fun addCard(screens: Screens) {
        val component = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent
        fun <T> await(block: suspend () -> T): T {
            val job = GlobalScope.async(Dispatchers.IO) { block() }
            screens.until { job.isCompleted }
            return job.getCompleted()
        }
        val front = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val card = (await {
            AddCardUseCaseImpl(component.cardService()).saveCreditCard(
                DomainCard(DomainCard.NEW_CARD_ID, number = "4242 4242 4242 4242", expMonth = 12, expYear = 2099, cvc = "123", name = "Test Passenger"))
        } as Result.Success).data
        val (started, relay) = relay(front.get())
        front.pause()
        val setup = ConfirmStripePaymentMethodUseCaseImpl(component.cardService(), component.paymentProviderService())
        assertEquals(Status.Empty, await { setup.confirmPaymentMethod(card.id, started.requestCode, shadowOf(relay).resultIntent) })
        front.stop().destroy()
    }

    /**
     * Hands [host] the answer of the processor's relay screen that it started (a payment's
     * authorization), as a device does: [host] pauses while the relay screen is in front, gets its
     * result, and resumes.
     */
    fun answer(host: Activity) {
        val (started, relay) = relay(host)
        reflector(ActivityReflector::class.java, host).performPause()
        shadowOf(host).receiveResult(started.intent, shadowOf(relay).resultCode, shadowOf(relay).resultIntent)
        reflector(ActivityReflector::class.java, host).performResume(false, "relay answered")
    }

    /**
     * Confirms at [billing], as the card SDK of another device of the passenger would, the payment
     * intent of [clientSecret] with the card [paymentMethodId]: authorized once the test confirms
     * payments, declined otherwise.
     */
    fun authorize(billing: BillingStandIn, clientSecret: String, paymentMethodId: String) {
        val intent = URL(billing.apiBase() + "/v1/payment_intents/" + clientSecret.substringBefore("_secret_") + "/confirm")
        (intent.openConnection() as HttpsURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer " + BillingStandIn.PUBLISHABLE_KEY)
            outputStream.use { it.write("client_secret=$clientSecret&payment_method=$paymentMethodId".toByteArray()) }
        }.responseCode
    }

    /** The processor's relay screen that [host] started for a result, and that screen, run until it answers. */
    private fun relay(host: Activity): Pair<ShadowActivity.IntentForResult, Activity> {
        val started = SignedIn.await {
            generateSequence { shadowOf(host).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.startsWith("com.stripe.") == true }
        }
        @Suppress("UNCHECKED_CAST")
        val relay = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        // the relay confirms on the SDK's own threads, and finishes once it has its answer
        return started to SignedIn.await { relay.takeIf { it.isFinishing } }
    }
}
