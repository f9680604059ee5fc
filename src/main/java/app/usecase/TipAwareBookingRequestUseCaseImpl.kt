/*
 * Reuses the base booking-request building but sets notes from the booking's delivery info,
 * formatted by the injected formatter. Tip filling, token lookup and mapping are unchanged.
 */
package app.usecase

import app.delivery.DeliveryInfoFormatter
import app.delivery.DeliveryInfoFormatterImpl
import app.di.BookingCreateRequestMapper
import app.onboarding.repository.OnboardingProfileRepository
import app.payment6.PaymentRepository as PaymentRepositoryImpl
import booking.model.DomainBooking

class TipAwareBookingRequestUseCaseImpl(
    bookingRepository: OnboardingProfileRepository,
    paymentRepository: PaymentRepositoryImpl,
    mapToBookingCreateRequest: BookingCreateRequestMapper,
    tipProvider: DeliveryInfoFormatterImpl,
) : GetBookingRequestUseCaseImpl(
    bookingRepository = bookingRepository,
    paymentRepository = paymentRepository,
    mapToBookingCreateRequest = mapToBookingCreateRequest,
) {
    private val tipProvider: DeliveryInfoFormatter = tipProvider

    /**
     * When deliveryInfo is null this returns null, so any notes already on the booking are dropped
     * from the request.
     */
    override fun getBookingKey(booking: DomainBooking): String? {
        return booking.deliveryInfo?.let { deliveryInfo ->
            tipProvider(deliveryInfo)
        }
    }
}
