/*
 * Confirms a payment method from an authentication result, returning a Status.
 */
package app.payment.confirm

import android.content.Intent
import state.Status

interface ConfirmPaymentMethodUseCase {
    suspend fun confirmPaymentMethod(paymentMethodId: String, requestCode: Int, data: Intent?): Status
}
