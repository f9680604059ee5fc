package app.navigation5

import app.domain.Effect
import com.belronex.passengerapp.NavGraphDeliveryActionEditCard

/** Opens the card editor for the given card in the delivery flow. */
class AddCardRunnable(val card: Effect.EditCard, val coordinator: DeliveryFlowCoordinator) : Runnable {

    /**
     * The card id is passed as it stands, without a null check here.
     */
    override fun run() {
        val id = card.id
        val directions = NavGraphDeliveryActionEditCard(id)
        coordinator.findNavController()?.navigate(directions)
    }
}
