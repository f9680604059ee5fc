/*
 * Confirms a payment in two steps: card details go straight to the payment repository for
 * validation, and the later activity result is handed to the same repository. Only when that
 * result comes back as Status.Empty is the current booking fetched, marked as needing booking
 * confirmation and sent back through the delivery repository. A payment Error is returned
 * unchanged and leaves the booking untouched.
 */
package confirmpayment

import android.content.Intent
import app.domain.repository.DeliveryRepository
import app.error.AppError
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import booking.model.BookingStatus2
import state.Result
import state.Status

class ConfirmPaymentUseCaseImpl internal constructor(paymentRepositoryImpl: PaymentRepositoryImpl,
                                deliveryRepository: DeliveryRepository)
    : ConfirmPaymentUseCase {

    private val paymentService: PaymentRepository = paymentRepositoryImpl

    private val bookingRepository: DeliveryRepository = deliveryRepository


    override suspend fun confirmPayment(cardNumber: String?, securityCode: String?): Status {
        return paymentService.validateCard(cardNumber, securityCode)
    }

    override suspend fun confirmPaymentResult(requestCode: Int, intent: Intent?): Status {
        val status = paymentService.handleActivityResult(requestCode, intent)
        return when (status) {
            is Status.Empty -> {
                // Once the payment is confirmed, the current booking still has to be confirmed
                when(val result = bookingRepository.getFleets()) {
                    is Result.Success -> {
                        val booking = result.data
                        // The status is set on the fetched object before getFleetInfo is called
                        // with it, so that call receives the updated value.
                        booking.status = BookingStatus2.REQUIRES_BOOKING_CONFIRMATION
                        bookingRepository.getFleetInfo(booking)
                    }
                    is Result.Failure -> {
                        Status.Error(AppError("Could not update current booking."))
                    }
                }

            }

            is Status.Error -> {

                status
            }
        }

    }
}
