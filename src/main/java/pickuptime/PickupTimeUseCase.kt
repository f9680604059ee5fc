package pickuptime

import app.error.AppError
import app.payment5.PaymentMethod2
import state.Result
import wallet.PaymentStatusProvider

/**
 * The pickup time of a booking, from the booking and the stored pickup time. The delivery form
 * reads the booking's payment method through it, which decides how far ahead it may be booked.
 */
class PickupTimeUseCase(
    private val source: PickupTimeSource,
    private val store: PickupTimeStore,
) : PaymentStatusProvider {

    /** Fails when there is no booking in progress or it has no payment method yet. */
    override suspend fun getPaymentMethod(): Result<PaymentMethod2> {
        val booking = source.currentBooking()
            ?: return Result.Failure(AppError("No booking in progress"))
        return booking.paymentMethod?.let { Result.Success(it) }
            ?: Result.Failure(AppError("The booking has no payment method"))
    }
}
