/*
 * Navigates the pairing flow to payment authorization with the booking and payment method ids,
 * doing nothing when the coordinator has no controller.
 */
package app.navigation5

import app.navigation5.PairingCoordinatorImpl as BookingFlowCoordinator
import com.belronex.passengerapp.PairingPaymentAuthorizationAction

/** Opens the pairing payment authorization screen. */
class ResultPostRunnable(
    val bookingId: String?,
    val paymentMethodId: String?,
    val coordinator: BookingFlowCoordinator
) : Runnable {

    override fun run() {
        // Both ids may be null and are passed on unchanged.
        val directions = PairingPaymentAuthorizationAction(bookingId, paymentMethodId)
        coordinator.getNavController()?.navigate(directions)
    }
}
