/*
 * Suspending contract for validating card input and processing an activity result into a Status.
 */
package confirmpayment

import android.content.Intent
import state.Status

interface ConfirmPaymentUseCase {
    suspend fun confirmPayment(cardNumber: String?, securityCode: String?): Status
    suspend fun confirmPaymentResult(requestCode: Int, intent: Intent?): Status
}
