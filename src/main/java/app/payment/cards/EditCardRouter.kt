package app.payment.cards

import coordinator.Coordinator

/**
 * Interface for Edit Card Router
 */
interface EditCardRouter : Coordinator {

    /**
     * Closes the edit card flow by finishing the current activity
     */
    fun close()

    /**
     * The card editor was dismissed: leaves the edit card flow
     */
    fun onEditCardDismiss()
}
