package payment.method

import action.BookingAction
import app.booking4.BookingActionUseCase
import app.payment2.NativePaymentMethodUseCase
import app.payment3.PaymentRepository
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import booking.model.BookingStatus2
import booking.model.DomainBooking
import state.Result
import store.BookingStore

class UpdatePaymentMethodUseCase(
    private val api: PaymentRepository,
    private val paymentGateway: NativePaymentMethodUseCase,
    private val bookingRepository: BookingActionUseCase,
    private val bookingStore: BookingStore,
) {

    suspend fun createGooglePayPaymentMethod(
        token: String,
        onFailure: () -> Unit,
        onSuccess: (GooglePayPayment) -> Unit
    ) {
        // Exactly one callback runs per call, chosen by the gateway result.
        when (val result = paymentGateway.createPaymentMethod(token)) {
            is Result.Failure -> onFailure()
            is Result.Success -> onSuccess(result.data)
        }
    }

    /**
     * Stores [booking] with the given [paymentMethod] and a status that requires confirmation,
     * then returns the refreshed [BookingAction] from the memory store.
     */
    suspend fun updatePaymentMethodInMemoryBooking(
        booking: DomainBooking,
        paymentMethod: PaymentMethod2
    ): BookingAction {
        // The copy keeps every other field of the given booking unchanged.
        val updatedBooking = booking.copy(
            status = BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
            paymentMethod = paymentMethod
        )
        // Must finish before the refresh below so the returned action reflects the updated
        // booking.
        bookingRepository.execute(updatedBooking)
        return bookingStore.refresh()
    }

    /** Renews the payment provider's payment data request for the fare [amount] (null when unknown). */
    suspend fun updateFee(amount: Double?) {
        api.createPaymentDataRequest(amount)
    }
}
