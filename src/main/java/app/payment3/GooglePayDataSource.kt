/*
 * Checks whether Google Pay can be used on this device and builds the Wallet payments client that
 * both this check and GooglePaymentRepository need. isReadyToPay builds a client for the activity
 * currently tracked and sends a readiness request. The request's card method comes from
 * GooglePayConstants with no billing or tokenization fields. The call then suspends until
 * IsReadyToPayListener resumes it, and getPaymentMethod turns that answer into a Result.
 */
package app.payment3

import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import app.logging.Logging
import app.logging.LogTag
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.payment.PaymentMethod
import org.json.JSONObject
import state.Result
import java.util.ConcurrentModificationException
import kotlin.coroutines.suspendCoroutine

/**
 * activityProvider is public because GooglePaymentRepository reads its current activity directly;
 * isProduction picks the Wallet environment for every client made here.
 */
class GooglePayDataSource(
    val activityProvider: ActivityLifecycleTracker,
    private val isProduction: Boolean,
) {
    suspend fun getPaymentMethod(): Result<PaymentMethod> {
        return if (isReadyToPay()) {
            Result.Success(
                PaymentMethod(
                    paymentType = BookingPaymentType.googlePay
                )
            )
        } else {
            Result.Failure(AppError("Google pay not enabled"))
        }
    }

    /**
     * Returns null after logging when no activity is being tracked, or when building the client
     * throws either of the two caught exceptions.
     */
    fun createPaymentsClient(): PaymentsClient? {
        val environment = if (isProduction) {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
        activityProvider.currentActivity?.let { activity ->
            try {
                return Wallet.getPaymentsClient(
                    activity,
                    Wallet.WalletOptions.Builder()
                        .setEnvironment(environment)
                        .build()
                )
            } catch (e: IllegalArgumentException) {
                Logging.facade.error(LogTag.of(this), "Error getting Payments Client", e)
            } catch (e: ConcurrentModificationException) {
                Logging.facade.error(LogTag.of(this), "Error getting Payments Client", e)
            }
        }
        Logging.facade.error(LogTag.of(this), "Error getting Payments Client")
        return null
    }

    suspend fun isReadyToPay(): Boolean {
        val paymentsClient = createPaymentsClient()
        if (paymentsClient != null) {
            // The coroutine stays suspended until the Task completes; IsReadyToPayListener resumes
            // it with the task's result, or with false when the task failed.
            return suspendCoroutine { continuation ->
                val isReadyToPayRequest = JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put(
                        "allowedPaymentMethods",
                        GooglePayConstants.allowedPaymentMethods(
                            null,
                            null,
                            null
                        )
                    )
                    .put("existingPaymentMethodRequired", false)
                    .toString()


                val request = IsReadyToPayRequest.fromJson(isReadyToPayRequest)
                paymentsClient.isReadyToPay(request).addOnCompleteListener(
                    IsReadyToPayListener(
                        continuation
                    )
                )
            }
        }
        // With no client, no readiness request is sent and Google Pay is reported unavailable.
        return false
    }
}
