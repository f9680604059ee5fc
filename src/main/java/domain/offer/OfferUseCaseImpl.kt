package domain.offer

import app.util.ApiCaller
import offer.network.OfferService

/**
 * The offers of a booking, read through the offer API.
 */
class OfferUseCaseImpl(private val offerApi: ApiCaller<OfferService>)
