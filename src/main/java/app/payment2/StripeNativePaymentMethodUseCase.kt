/*
 * Turns Google Pay payment data JSON into a Stripe payment method. The JSON is parsed with
 * PaymentData.fromJson and serialized again. Stripe create params are then built from it and sent
 * to the gateway. On success, the returned id is wrapped in GooglePayPayment. Any of three
 * problems produces a Result.Failure: params that cannot be built, a gateway failure, or a missing
 * id.
 */
package app.payment2

import app.error.AppError
import app.payment3.StripeWrapper
import app.payment5.GooglePayPayment
import com.google.android.gms.wallet.PaymentData
import com.stripe.android.model.PaymentMethodCreateParams
import org.json.JSONException
import org.json.JSONObject
import state.Result

class StripeNativePaymentMethodUseCase(
    private val gateway: StripeWrapper,
) : NativePaymentMethodUseCase {

    override suspend fun createPaymentMethod(jsonData: String): Result<GooglePayPayment> {
        // Sits outside the try, so an exception thrown here is not caught by this method.
        val paymentData = PaymentData.fromJson(jsonData)
        val json = paymentData.toJson()
        // Malformed payment data JSON yields no params
        val params = try {
            PaymentMethodCreateParams.createFromGooglePay(
                JSONObject(json)
            )
        } catch (e: JSONException) {
            null
        }

        val result = when (params) {
            // The early return exits the whole function, so the gateway is never called without
            // params.
            null -> return Result.Failure(AppError("Could not get JSONObject from payment data"))
            else -> gateway.createPaymentMethod(params)
        }

        return when(result) {
            is Result.Success -> {
                val paymentToken = result.data.id

                // The created method's id can be null, and it is checked before building the
                // payment.
                if (paymentToken == null) {
                    Result.Failure(AppError("Missing id on created payment method"))
                } else {
                    Result.Success(GooglePayPayment(paymentToken))
                }
            }
            is Result.Failure -> result
        }
    }
}
