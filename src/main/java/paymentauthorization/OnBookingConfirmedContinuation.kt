package paymentauthorization

/**
 * Forwards to completeBookingUpdate (the booking-confirmed step) with nothing done before or after.
 */
private suspend fun PaymentAuthorizationViewModel.onBookingConfirmedContinuation() {
    completeBookingUpdate()
}
