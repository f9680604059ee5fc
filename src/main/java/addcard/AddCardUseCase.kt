package addcard

import app.savecard.SaveCreditCardUseCase

/**
 * Saves a card newly entered on the add-card form to the user's payment methods; the saved card,
 * as the payment provider returns it, or a failure.
 */
interface AddCardUseCase : SaveCreditCardUseCase
