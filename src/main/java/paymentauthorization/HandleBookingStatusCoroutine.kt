package paymentauthorization

/**
 * Delegates straight to confirmPayment; this wrapper adds no extra steps.
 */
private suspend fun PaymentAuthorizationViewModel.handleBookingStatusCoroutine() {
    confirmPayment()
}
