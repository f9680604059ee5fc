package paymentauthorization

/**
 * Does nothing when no onStatusError callback has been set.
 */
private suspend fun PaymentAuthorizationViewModel.onPreAuthErrorDismissedCoroutine() {
    onStatusError?.invoke()
}
