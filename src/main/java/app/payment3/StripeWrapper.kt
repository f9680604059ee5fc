package app.payment3

import app.configuration.ConfigurationRepository
import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import com.belronex.core.data.model.configuration.StripeSettings
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.createPaymentMethod
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import state.Result
import state.Status

/**
 * The process's access to Stripe: the client, the publishable key it runs with, and the activity
 * in front that payment and setup confirmations are started from.
 *
 * The key is the one Stripe's [PaymentConfiguration] was set up with; [configuration] gives no
 * key of its own. Until a key is set, [settings] carries an empty key and every Stripe call fails.
 */
class StripeWrapper(
    val activityProvider: ActivityLifecycleTracker,
    private val configuration: ConfigurationRepository,
) {
    /**
     * The Stripe settings in use; an empty publishable key while Stripe is not set up.
     */
    val settings: StripeSettings
        get() = StripeSettings(
            try {
                PaymentConfiguration.getInstance(activityProvider.application).publishableKey
            } catch (e: IllegalStateException) {
                ""
            }
        )

    /**
     * A client for the current key, built on each read so a key set later is picked up. Throws
     * [IllegalArgumentException] when no key is set, as Stripe refuses a blank one.
     */
    val stripe: Stripe
        get() = Stripe(activityProvider.application, settings.publishableKey)

    /**
     * Creates the payment method at Stripe; any Stripe or key error becomes a failure carrying its
     * message.
     */
    suspend fun createPaymentMethod(params: PaymentMethodCreateParams): Result<PaymentMethod> {
        return try {
            Result.Success(stripe.createPaymentMethod(params))
        } catch (e: Exception) {
            Result.Failure(AppError(e.message))
        }
    }

    /**
     * A confirmed intent reads as [Status.Empty]; a cancelled, failed or timed-out one as an error
     * naming the outcome and the intent's last error, if any.
     */
    fun toStatus(result: StripeIntentResult<*>): Status {
        return if (result.outcome == StripeIntentResult.Outcome.SUCCEEDED) {
            Status.Empty
        } else {
            Status.Error(
                AppError(
                    message = "Stripe intent outcome ${result.outcome}",
                    details = result.intent.lastErrorMessage
                )
            )
        }
    }
}
