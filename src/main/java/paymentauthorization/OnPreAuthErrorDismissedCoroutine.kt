/*
 * Invokes the view model's onStatusError callback, or does nothing if it is null.
 */
package paymentauthorization

internal suspend fun PaymentAuthorizationViewModel.onPreAuthErrorDismissedCoroutine() {
    onStatusError?.invoke()
}
