package app.payment.cards

import coordinator.Coordinator

/**
 * Interface for Add Card Router
 */
interface AddCardRouter : Coordinator {
    /**
     * Closes the add card flow by finishing the current activity
     */
    fun close()

    /**
     * The add card screen was dismissed: leaves the add card flow
     */
    fun onAddCardDismiss()
}
