/*
 * Applies a chosen payment method to a booking that is not yet placed. It reads the placement
 * state and returns Status.Error, changing nothing, when the state is not NotPlacedBooking.
 * Otherwise it writes the method into domainBooking, stores the method id first if the method is
 * account-only, and returns the Status from BookingActionUseCase.execute.
 */
package app.payment

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import app.payment5.PaymentMethod2
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import app.payments.util.PairingIntentMapper.Companion.isAccountOnly
import app.payments.util.PairingIntentMapper.Companion.getPaymentMethodId
import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodRepository as PaymentMethodStore
import state.Status

class BookingPaymentMethodUseCase(
    bookingRepositoryImpl: BookingRepositoryImpl,
    setPaymentMethodUseCaseImpl: BookingActionUseCaseImpl,
    paymentMethodRepositoryImpl: PaymentMethodRepository
) : SetCurrentPaymentMethodUseCase {

    private val bookingRepository: BookingRepository = bookingRepositoryImpl
    private val setPaymentMethodUseCase: BookingActionUseCase = setPaymentMethodUseCaseImpl
    private val paymentMethodRepository: PaymentMethodStore = paymentMethodRepositoryImpl

    override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Status {
        val booking = bookingRepository.getPlacementState()
        return if (booking !is BookingPlacementState.NotPlacedBooking) {
            Status.Error(
                app.error.AppError("Can only set a payment method on a NotPlacedBooking")
            )
        } else {
            // The booking is changed in place before execute, so execute receives the new method.
            // Neither this assignment nor the stored id is undone when execute returns an error.
            booking.domainBooking.paymentMethod = paymentMethod
            if (paymentMethod.isAccountOnly()) {
                paymentMethodRepository.store(paymentMethod.getPaymentMethodId())
            }
            setPaymentMethodUseCase.execute(booking.domainBooking)
        }
    }
}
