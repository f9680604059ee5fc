/*
 * Builds a booking create request from a DomainBooking. Before mapping, it fills in the tip and
 * the notes field, then passes the result to the injected mapper along with a payment-method
 * token. Subclasses can change what goes into notes by overriding getBookingKey.
 */
package app.usecase

import app.onboarding.repository.OnboardingProfileRepository
import app.onboarding.source.OnboardingProfileSource
import app.payment5.ApplePayPayment
import app.payment5.BusinessSolutionPayment
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2 as PaymentMethod
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import app.tip2.Tip
import booking.model.DomainBookingCreateRequest as BookingCreateRequest
import booking.model.DomainBooking
import com.belronex.core.domain.model.payment.DomainCard
import state.Result

open class GetBookingRequestUseCaseImpl(
    bookingRepository: OnboardingProfileRepository,
    paymentRepository: PaymentRepository,
    private val mapToBookingCreateRequest: (DomainBooking, String?) -> BookingCreateRequest
) : BookingRequestUseCase {
    private val bookingRepository: OnboardingProfileSource = bookingRepository
    private val paymentRepository: PaymentRepository = paymentRepository

    override suspend fun invoke(booking: DomainBooking): BookingCreateRequest =
        getBookingRequestWithExtraData(booking)

    private suspend fun getBookingRequestWithExtraData(booking: DomainBooking): BookingCreateRequest {
        // An existing tip is kept, and a lookup runs only when the tip is null. Notes are always
        // replaced by the result of getBookingKey, which here returns them unchanged.
        val bookingWithTip =
            booking.copy(
                tip = booking.tip ?: getTip(booking.paymentMethod),
                notes = getBookingKey(booking),
            )
        return mapToBookingCreateRequest(bookingWithTip, getPaymentProviderName(booking.paymentMethod))
    }

    open fun getBookingKey(booking: DomainBooking): String? {
        return booking.notes
    }

    /**
     * Both a null method and a failed token lookup give null, so the request is built without a
     * provider name instead of failing.
     */
    suspend fun getPaymentProviderName(paymentMethod: PaymentMethod?): String? {
        return if (paymentMethod == null) null
        else when (val result = paymentRepository.getPaymentMethodToken(paymentMethod)) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }

    /**
     * Only the four listed payment types trigger a lookup. For them, the data of a successful
     * fetchProfile call, made with forceRefresh false, becomes the tip. Any other type, null, or a
     * failure gives no tip.
     */
    suspend fun getTip(
        paymentMethod: PaymentMethod?,
    ): Tip? = when (paymentMethod) {
        is DomainCard,
        is BusinessSolutionPayment,
        is GooglePayPayment,
        is ApplePayPayment -> when (val result = bookingRepository.fetchProfile(forceRefresh = false)) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }

        else -> null
    }
}
