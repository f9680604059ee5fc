/*
 * Booking variant of the payment authorization view model. It hands its use cases and repository
 * straight to PaymentAuthorizationViewModel and wraps each handler in a lambda that the base class
 * receives as a callback.
 */
package paymentauthorization

import android.app.Application
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.PaymentAuthorizationBackAltHandler
import app.booking.bindings.PaymentAuthorizationBackHandler
import app.booking.bindings.PaymentAuthorizationConfirmedHandler
import app.booking.bindings.PreAuthErrorBackHandler
import app.booking2.ConfirmBookingUseCase
import app.booking2.StandardConfirmBookingUseCase
import booking2.BookingRepositoryImpl
import confirmpayment.ConfirmPaymentUseCaseImpl

/**
 * The confirmed and pre-auth error handlers take an argument and are called with null. The two
 * dismiss handlers take none and are invoked as they are.
 */
class BookingPaymentAuthorizationViewModel internal constructor(
    application: Application,
    standardConfirmBookingUseCase: StandardConfirmBookingUseCase,
    confirmBookingUseCase: ConfirmBookingUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCaseImpl,
    bookingRepository: BookingRepositoryImpl,
    confirmedHandler: PaymentAuthorizationConfirmedHandler,
    checkoutDismissedHandler: PaymentAuthorizationBackHandler,
    checkoutDismissedAltHandler: PaymentAuthorizationBackAltHandler,
    paymentErrorHandler: PreAuthErrorBackHandler,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl
): PaymentAuthorizationViewModel(
    application,
    standardConfirmBookingUseCase,
    confirmBookingUseCase,
    confirmPaymentUseCase,
    bookingRepository,
    { confirmedHandler(null) },
    { checkoutDismissedHandler() },
    { checkoutDismissedAltHandler() },
    { paymentErrorHandler(null) },
    trackEventDelegateUseCase
) {
    // Booking status fetching does nothing here, so the base hook has no effect for bookings.
    override suspend fun fetchBookingStatus() { }
}
