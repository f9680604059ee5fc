package testing

import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import stubs.backend.BillingStandIn
import stubs.backend.Tls

/**
 * Points the app's Stripe SDK at the card processor's stand-in, through the SDK's own switch for
 * it (the connection opener its networking opens every request with, which Stripe's tests set the
 * same way): a request for a Stripe host goes to the stand-in's API on this machine, whose
 * certificate this JVM is made to trust. [reset] puts the SDK's own opener back.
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
}
