package pickuptime

import app.booking.data.PaymentMethodsRepository
import app.error.AppError
import app.payment5.PaymentMethod2
import state.Result
import state.Status
import wallet.PaymentStatusProvider

/**
 * The pickup time of a booking, from the booking and the stored pickup time. The delivery form
 * reads the booking's payment method through it, which decides how far ahead it may be booked, and
 * the offer screen sets the payment method of the booking through it.
 */
class PickupTimeUseCase(
    private val source: PickupTimeSource,
    private val store: PickupTimeStore,
) : PaymentStatusProvider, PaymentMethodsRepository {

    /** Fails when there is no booking in progress or it has no payment method yet. */
    override suspend fun getPaymentMethod(): Result<PaymentMethod2> {
        val booking = source.currentBooking()
            ?: return Result.Failure(AppError("No booking in progress"))
        return booking.paymentMethod?.let { Result.Success(it) }
            ?: Result.Failure(AppError("The booking has no payment method"))
    }

    /** Makes [paymentMethod] the one the booking in progress is paid with; an error without one. */
    override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Status {
        val booking = source.currentBooking()
            ?: return Status.Error(AppError("No booking in progress"))
        booking.paymentMethod = paymentMethod
        return Status.Empty
    }
}
