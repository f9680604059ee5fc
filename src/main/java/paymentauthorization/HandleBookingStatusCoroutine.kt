/*
 * Suspending extension that only calls confirmPayment on the view model.
 */
package paymentauthorization

internal suspend fun PaymentAuthorizationViewModel.handleBookingStatusCoroutine() {
    confirmPayment()
}
