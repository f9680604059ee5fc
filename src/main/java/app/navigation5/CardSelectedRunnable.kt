package app.navigation5

import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.DeliveryPaymentMethodsCreditCardAction

/** Opens the credit card screen for the selected card in the delivery flow. */
class CardSelectedRunnable(val card: DomainCard, val coordinator: DeliveryFlowCoordinator) : Runnable {

    /**
     * Navigates only when a controller exists; otherwise the selection is dropped.
     */
    override fun run() {
        val directions = DeliveryPaymentMethodsCreditCardAction(card)
        coordinator.findNavController()?.navigate(directions)
    }
}
