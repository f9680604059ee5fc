/*
 * Navigates the delivery flow to booking payment authorization with the booking and payment method
 * ids, doing nothing when the coordinator finds no controller.
 */
package app.navigation5

import com.belronex.passengerapp.BookingPaymentAuthorizationAction

/** Opens the booking payment authorization screen. */
class PostK2Runnable(
    val bookingId: String,
    val paymentMethodId: String,
    val coordinator: DeliveryFlowCoordinator
) : Runnable {

    override fun run() {
        val directions = BookingPaymentAuthorizationAction(bookingId, paymentMethodId)
        coordinator.findNavController()?.navigate(directions)
    }
}
