package paymentauthorization

/**
 * The booking's payment waits for its authorization: the payment is confirmed with the card
 * processor, whose relay screen answers through the redirect (polling goes on once it has).
 */
internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusPaymentAction() {
    confirmPayment()
}

/**
 * The payment was authorized and the booking now waits for its confirmation: the session's
 * booking is confirmed (polling goes on until the booking is assigned).
 */
internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusConfirmAction() {
    confirmBooking()
}

/**
 * The booking went through (a driver is being assigned, or the prebooking is upcoming): the
 * booking update is completed, which ends polling through the booking callback.
 */
internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusUpdateAction() {
    completeBookingUpdate()
}
