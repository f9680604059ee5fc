/*
 * Navigates the pairing coordinator's controller with a PaymentValidationAction built from the
 * edited card's id, and does nothing if the controller is null.
 */
package app.navigation5

import app.domain.Effect
import com.belronex.passengerapp.PaymentValidationAction

class CardDetailsNavigationTask(
    private val card: Effect.EditCard,
    private val coordinator: PairingCoordinatorImpl,
) : Runnable {

    override fun run() {
        val action =
            PaymentValidationAction(card.id)
        coordinator.getNavController()?.navigate(action)
    }
}
