package app.payment3

import app.error.AppError
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import state.Status
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes [continuation] once with the outcome of a setup intent confirmation: [Status.Empty] when
 * it succeeded, an error otherwise.
 */
class ConfirmSetupLambda(
    private val continuation: Continuation<Status>,
    private val stripeWrapper: StripeWrapper,
) : ApiResultCallback<SetupIntentResult> {
    override fun onSuccess(result: SetupIntentResult) {
        continuation.resume(stripeWrapper.toStatus(result))
    }

    override fun onError(e: Exception) {
        continuation.resume(Status.Error(AppError(e.message)))
    }
}
