package app.payment3

import app.error.AppError
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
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

    override fun onError(e: Exception) {
        continuation.resume(Status.Error(AppError(e.message)))
    }
}
