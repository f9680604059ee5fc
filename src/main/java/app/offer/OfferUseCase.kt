package app.offer

/**
 * The offers of a booking, read through the offer API: the history screens take it under this
 * name; the class is [domain.offer.OfferUseCaseImpl].
 */
typealias OfferUseCase = domain.offer.OfferUseCaseImpl
