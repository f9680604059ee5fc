package app.payment3

import androidx.appcompat.app.AppCompatActivity
import app.error.AppError
import com.stripe.android.model.ConfirmPaymentIntentParams
import state.Status

/**
 * Starts Stripe's confirmation of a payment intent with a saved payment method, from [activity];
 * the outcome comes back through the activity's result. Called with the payment method id and the
 * intent's client secret. Only the start is reported: [Status.Empty] when it began, an error when
 * Stripe refused it.
 */
class ConfirmPaymentLambda(
    private val stripeWrapper: StripeWrapper,
    private val activity: AppCompatActivity,
) : (String, String) -> Status {
    override fun invoke(paymentMethodId: String, clientSecret: String): Status {
        return try {
            stripeWrapper.stripe.confirmPayment(
                activity,
                ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret)
            )
            Status.Empty
        } catch (e: Exception) {
            Status.Error(AppError(e.message))
        }
    }
}
