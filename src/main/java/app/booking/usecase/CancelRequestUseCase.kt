package app.booking.usecase

import booking.model.DomainOffer
import state.Status

/**
 * Keeps the offer chosen for the booking being placed.
 */
interface CancelRequestUseCase {
    /**
     * Cancels the pending request for the offer; with [offer] given it becomes the chosen one, with
     * null the choice is cleared.
     */
    suspend fun execute(offer: DomainOffer?): Status

    /**
     * Saves [offer] as the booking's offer.
     */
    suspend fun saveOffer(offer: DomainOffer?): Status
}
