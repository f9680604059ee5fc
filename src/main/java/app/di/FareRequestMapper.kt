/*
 * Wraps mapToOfferFareRequestBody as a one-argument function object that turns a DomainBooking
 * into a FetchFareRequestBody for injection.
 */
package app.di

import app.mappers.mapToOfferFareRequestBody
import com.belronex.core.data.model.fare.FetchFareRequestBody
import booking.model.DomainBooking

object FareRequestMapper : Function1<DomainBooking, FetchFareRequestBody> {
    override fun invoke(domainBooking: DomainBooking): FetchFareRequestBody {
        return mapToOfferFareRequestBody(domainBooking)
    }
}
