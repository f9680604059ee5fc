package qk

import booking.model.DomainOffer

/**
 * Makes the offer chosen in the vehicle list the booking's offer.
 */
interface OfferConfirmationUseCase {
    suspend fun confirm(offer: DomainOffer)
}
