package app.booking.mapping

import booking.model.DomainBookingRequestResponse
import com.belronex.core.data.model.booking.network.RequestBookingResponse

/**
 * Turns a booking request's answer into the domain response, once its booking id and
 * confirmation flag are known, with the payment secret the answer carries.
 */
class RequestBookingResponseMapper(
    private val response: RequestBookingResponse,
) : (String, Boolean) -> DomainBookingRequestResponse {

    override fun invoke(bookingId: String, requiresConfirmation: Boolean): DomainBookingRequestResponse =
        DomainBookingRequestResponse(
            bookingId = bookingId,
            requiresPaymentConfirmation = requiresConfirmation,
            paymentAuthorizationSecret = response.clientSecret,
        )
}
