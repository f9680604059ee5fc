/*
 * Offers Google Pay as a payment method and opens the Google Pay sheet for a payment.
 * getPaymentMethods lists Google Pay only when isPaymentEnabled and
 * GooglePayDataSource.getPaymentMethod both pass, so the configuration must refresh and two
 * readiness checks must succeed. createPaymentDataRequest builds a request whose card method
 * carries Stripe's tokenization specification, then hands the Wallet task to the current activity.
 */
package app.payment3

import app.configuration.ConfigurationRepository
import app.logging.Logging
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import app.logging.LogTag
import com.apcurium.MK.ACTaxi.R
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.stripe.android.GooglePayConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import state.Result

class GooglePaymentRepository constructor(
    private val paymentSettings: ConfigurationRepository,
    private val googlePayDataSource: GooglePayDataSource,
    private val config: StripeWrapper
) : PaymentRepository {
    /**
     * Runs once, when this class is first initialized, so Stripe's companion object is set up
     * before any repository instance exists.
     */
    companion object {
        init {
            // Ensures the Stripe companion is initialized
            com.stripe.android.Stripe.Companion
        }
    }

    /**
     * Always returns Success: when Google Pay is unavailable the list is empty rather than a
     * Failure.
     */
    override suspend fun getPaymentMethods(): Result<List<PaymentMethod2>> {
        val paymentMethod = if (isPaymentEnabled()) {
            val getPaymentMethodResult = googlePayDataSource.getPaymentMethod()
            if (getPaymentMethodResult is Result.Success) {
                GooglePayPayment()
            } else {
                null
            }
        } else {
            null
        }
        return Result.Success(listOfNotNull(paymentMethod))
    }

    override suspend fun createPaymentDataRequest(amount: Double?) {
        val tokenizationSpecification = GooglePayConfig(config.settings.publishableKey).tokenizationSpecification
        // With no current activity nothing is requested; the Wallet calls and getString lookups
        // below run on the main thread.
        googlePayDataSource.activityProvider.currentActivity?.let { activity ->
            withContext(Dispatchers.Main) {
                val paymentsClient = googlePayDataSource.createPaymentsClient() ?: return@withContext

                val currency = activity.getString(R.string.currency_iso_code)
                val country = activity.getString(R.string.payment_country_code)

                // A null, zero or negative amount falls back to "1.00"; an amount of 12.5 becomes
                // "12.5".
                val price = amount?.takeIf { it > 0.0 }?.toString() ?: "1.00"

                val transactionInfo = JSONObject()
                    .put("totalPrice", price)
                    .put("totalPriceStatus", "ESTIMATED")
                    .put("currencyCode", currency)
                    .put("countryCode", country)
                // Passed as billingAddressParameters together with billingAddressRequired set to
                // true, so the card method asks for a full billing address with a phone number.
                val cardPaymentMethod = JSONObject()
                    .put("format", "FULL")
                    .put("phoneNumberRequired", true)
                val paymentDataRequestBody = JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("transactionInfo", transactionInfo)
                    .put("emailRequired", true)
                    .put(
                        "allowedPaymentMethods",
                        GooglePayConstants.allowedPaymentMethods(
                            true,
                            cardPaymentMethod,
                            tokenizationSpecification
                        )
                    )

                Logging.facade.debug(
                    LogTag.of(googlePayDataSource),
                    "Google Pay Payment Data Request: $paymentDataRequestBody"
                )
                val request = PaymentDataRequest.fromJson(paymentDataRequestBody.toString())
                // The outcome is not returned here; AutoResolveHelper delivers it to the
                // activity's onActivityResult under request code 555.
                AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(request),
                    activity,
                    555
                )
            }
        }
    }

    /**
     * A failed configuration update reports false without asking Google Pay.
     */
    override suspend fun isPaymentEnabled(): Boolean {
        val success = paymentSettings.updateConfiguration()
        return if (success) {
            return googlePayDataSource.isReadyToPay()
        } else {
            false
        }
    }
}
