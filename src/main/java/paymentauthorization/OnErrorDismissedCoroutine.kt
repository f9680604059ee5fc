/*
 * Invokes the view model's onDismiss callback, or does nothing if it is null.
 */
package paymentauthorization

private suspend fun PaymentAuthorizationViewModel.onErrorDismissedCoroutine() {
    onDismiss?.invoke()
}
