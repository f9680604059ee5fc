package coordinator

import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard

/**
 * What the pairing and payment screens ask of the flow that hosts them: the next screen to show
 * for a card, a favourite or a pairing, and what to do when pairing, finalization, confirmation or
 * payment authorization ends.
 */
interface BookingFlowController {

    fun showLoading()

    fun showFavourite(favourite: DomainFavourite)

    /** Opens the actions of [card]. */
    fun goToCreditCardActions(card: DomainCard)

    /** Opens the edit screen of the card [card] names. */
    fun showPaymentCard(card: Effect.EditCard)

    /** Opens the payment validation of the card [card] names. */
    fun showCardDetails(card: Effect.EditCard)

    fun showPairingInfo(pairingInfo: DomainPairingInfo, pairingIntentId: String)

    fun onPairingStarted()

    fun showMessage(title: String?, message: String?)

    /** Moves on to the pairing's finalization. */
    fun goToFinalization()

    fun onRideClosed()

    fun onPairingAborted()

    fun onPairingFailed()

    /** Opens the payment selector from the pairing's finalization. */
    fun goToPaymentSelector()

    /** Opens the pairing's destination; Unit once the step is handed on. */
    fun goToDestination(): Unit?

    fun end()

    fun goToCreateFavourite(params: Effect.CreateFavourite)

    suspend fun onStatusUpdated(status: Effect?)

    fun onSessionExpired()

    suspend fun onDismissFinalization()

    suspend fun onBookingConfirmed()

    suspend fun onPaymentAuthorizationDismissed()

    /** The card edit screen opened from the pairing was left. */
    fun onEditCardDismissed()

    /** The pairing's destination screen was left. */
    fun onDestinationDismissed()

    /** The pairing info screen was left. */
    suspend fun onZalveRaDismissed()

    fun dismissPaymentSelector()

    /** Starts the add-card flow. */
    fun goToAddCreditCard()

    /** The actions screen of a saved card was left. */
    fun onCreditCardActionsDismissed()
}
