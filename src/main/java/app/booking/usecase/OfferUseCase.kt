package app.booking.usecase

import booking.model.DomainOffer
import state.Result

/**
 * Finds the offer the offer screen preselects.
 */
interface OfferUseCase {
    /**
     * The preferred offer, given the id preferred so far (null when none); a failure when there is
     * no preferred offer.
     */
    suspend fun getOffer(offerId: String?): Result<DomainOffer>
}
