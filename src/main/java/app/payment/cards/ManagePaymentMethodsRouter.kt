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

    /**
     * Opens the add card flow
     */
    fun goToAddCard()

    /**
     * Opens the actions on the given card
     */
    fun goToCreditCardActions(card: DomainCard)

    /**
     * The card editor was dismissed: returns to the payment methods list
     */
    fun onEditCardDismiss()

    /**
     * The add card screen was dismissed: returns to the payment methods list
     */
    fun onAddCardDismiss()

    /**
     * The payment methods list was dismissed: leaves the flow
     */
    fun onPaymentMethodsDismiss()

    /** The actions of a saved card were dismissed: returns to the payment methods list. */
    fun onCreditCardActionsDismissed()
}
