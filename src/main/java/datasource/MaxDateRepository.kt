package datasource

import app.domain.repository.DeliveryRepository
import app.error.AppError
import app.payment5.PaymentMethod2
import state.Result
import wallet.PaymentStatusProvider

/**
 * Reads the payment method of the booking being placed, which decides how far ahead it may be
 * booked.
 */
class MaxDateRepository(private val bookingStore: DeliveryRepository) : PaymentStatusProvider {

    /**
     * Fails when there is no booking in progress or it has no payment method yet.
     */
    override suspend fun getPaymentMethod(): Result<PaymentMethod2> =
        when (val booking = bookingStore.getFleets()) {
            is Result.Success -> booking.data.paymentMethod
                ?.let { Result.Success(it) }
                ?: Result.Failure(AppError("The booking has no payment method"))
            is Result.Failure -> booking
        }
}
