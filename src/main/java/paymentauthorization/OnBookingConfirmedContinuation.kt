package paymentauthorization

/**
 * Forwards to onBookingConfirmed with nothing done before or after.
 */
private suspend fun PaymentAuthorizationViewModel.onBookingConfirmedContinuation() {
    onBookingConfirmed()
}
