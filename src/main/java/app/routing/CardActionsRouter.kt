package app.routing

import com.belronex.core.domain.model.payment.DomainCard

/**
 * A flow that can open the actions screen of a saved payment card (the card list's tap on a card).
 */
interface CardActionsRouter {

    /** Opens the actions screen for [card]. */
    fun goToCreditCardActions(card: DomainCard)
}
