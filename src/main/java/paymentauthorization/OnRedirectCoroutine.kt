/*
 * Turns a payment redirect result into the next step. On Empty, the booking update is confirmed
 * only while paused, and paymentJob is then cleared. On Error, the pre-auth error is shown.
 */
package paymentauthorization

import android.content.Intent
import state.Status

internal suspend fun PaymentAuthorizationViewModel.onRedirectCoroutine(resultCode: Int, data: Intent?) {
    when (val result = confirmPaymentUseCase.confirmPaymentResult(resultCode, data)) {
        is Status.Empty -> {
            if (paused) {
                confirmUpdateBooking()
            }
            paymentJob = null
        }
        is Status.Error -> {
            showPreAuthError()
        }
        else -> { /* no-op */ }
    }
}
