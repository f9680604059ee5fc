package app.payment3

import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import app.remotesettings.RemoteSettingsDataSource
import com.belronex.core.data.model.configuration.StripeSettings
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.createPaymentMethod
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import state.Result
import state.Status

/**
 * The process's access to Stripe: the client, the publishable key it runs with, and the activity
 * in front that payment and setup confirmations are started from.
 *
 * The key is the one the remote settings (the backend's booking UI settings) carry in their
 * Stripe part. Until they can be fetched, [settings] carries an empty key and every Stripe call
 * fails.
 */
class StripeWrapper(
    val activityProvider: ActivityLifecycleTracker,
    private val remoteSettings: RemoteSettingsDataSource,
) {
    /** The remote Stripe settings, kept for the process once fetched with a key. */
    @Volatile
    private var fetched: StripeSettings? = null

    /**
     * The Stripe settings in use; an empty publishable key while the remote settings can't be
     * had. The first read fetches them (on an IO thread the reader waits for), later reads keep
     * that answer.
     */
    val settings: StripeSettings
        get() = fetched ?: when (val result = runBlocking(Dispatchers.IO) { remoteSettings.fetchRemoteSettings() }) {
            is Result.Success -> result.data.stripeSettings.takeIf { it.publishableKey.isNotEmpty() }?.also { fetched = it }
            is Result.Failure -> null
        } ?: StripeSettings()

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
