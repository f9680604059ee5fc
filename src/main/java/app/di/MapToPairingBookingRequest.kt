/*
 * Converts a domain booking and an optional pairing intent id into a create-booking request.
 * Destination, payment method and tip are each mapped to their network forms, packed into a
 * CreateUpdateBookingRequestBody and wrapped in DomainBookingCreateRequest. Because it is an
 * object implementing Function2, it can be passed wherever a two-argument function is expected.
 */
package app.di

import app.booking.mapping.toBookingLocation
import app.booking.mapping.toBookingRequestPayment
import app.booking.mapping.MonetaryAmountMapper
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import booking.model.DomainBooking
import booking.model.DomainBookingCreateRequest

object MapToPairingBookingRequest : Function2<DomainBooking, String?, DomainBookingCreateRequest> {
    override fun invoke(booking: DomainBooking, pairingIntentId: String?): DomainBookingCreateRequest {
        val networkDestination =
            booking.destination.toBookingLocation(labelAddedByUser = false)
        val bookingRequestPayment: BookingRequestPayment? =
            booking.paymentMethod.toBookingRequestPayment(pairingIntentId)
        val tip = MonetaryAmountMapper.toMonetaryAmount(booking.tip)
        val request = CreateUpdateBookingRequestBody(
            destination = networkDestination,
            payment = bookingRequestPayment,
            pairingIntentId = booking.pairingIntentId,
            tip = tip
        )
        return DomainBookingCreateRequest(request)
    }
}
