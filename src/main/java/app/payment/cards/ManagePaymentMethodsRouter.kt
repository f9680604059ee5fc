package app.payment.cards

import app.domain.Effect
import com.belronex.core.domain.model.payment.DomainCard
import coordinator.Coordinator

/**
 * Interface for Manage Payment Methods Router
 */
interface ManagePaymentMethodsRouter : Coordinator {

    /**
     * Navigates to the cards screen
     */
    fun navigateToCards()

    /**
     * Handles the card selected in Manage Payment Methods
     */
    fun onCardSelected(card: DomainCard)

    /**
     * Handles an edit card effect
     */
    fun onCardAction(params: Effect.EditCard)

    /**
     * Closes the manage payment methods flow
     */
    fun close()

    /**
     * Dismisses the manage payment methods flow
     */
    fun dismiss()

    /**
     * Cancels the manage payment methods flow
     */
    fun onCancel()

    /**
     * Dismisses the manage payment methods flow
     */
    fun onDismiss()
}
