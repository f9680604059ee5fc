package paymentauthorization

/**
 * The payment was pre-authorized and the booking now waits for its confirmation: the session's
 * booking is confirmed (polling goes on until the booking is assigned).
 */
internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusPaymentAction() {
    confirmBooking()
}

/**
 * A change of the booking's payment method waits for its confirmation: the update is confirmed,
 * which ends the screen through the payment callback.
 */
internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusConfirmAction() {
    confirmUpdateBooking()
}

/**
 * The booking went through (a driver is being assigned, or the prebooking is upcoming): the
 * booking update is completed, which ends polling through the booking callback.
 */
internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusUpdateAction() {
    completeBookingUpdate()
}
