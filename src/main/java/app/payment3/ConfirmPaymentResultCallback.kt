package app.payment3

import app.error.AppError
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.core.exception.StripeException
import state.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] once with the outcome of a payment intent confirmation: [Status.Empty]
 * when it succeeded, an error otherwise.
 */
class ConfirmPaymentResultCallback(
    private val continuation: Continuation<Status>,
    private val stripeWrapper: StripeWrapper,
) : ApiResultCallback<PaymentIntentResult> {
    override fun onSuccess(result: PaymentIntentResult) {
        continuation.resume(stripeWrapper.toStatus(result))
    }

    /** The error carries Stripe's error code ("card_declined", "expired_card"), which the screens tell apart. */
    override fun onError(e: Exception) {
        continuation.resume(Status.Error(AppError(e.message, code = (e as? StripeException)?.stripeError?.code)))
    }
}
