/*
 * Adapts the shared payment authorization view model for pairing. It passes every dependency to
 * the base class and keeps the authorization use case under its interface type. It provides two
 * error dialog states, each tied to its own dismiss handler. Fetching booking status here means
 * running the authorization use case with the pairing type, and only while a booking is pending.
 */
package pairing2

import android.app.Application
import confirmpayment.ConfirmPaymentUseCase
import com.belronex.passengerapp.DialogEvent as DialogState
import com.belronex.passengerapp.GenericDialogErrorEvent as ErrorDialogState
import app.booking2.ConfirmBookingUseCase
import app.booking2.UpdateBookingUseCase
import app.analytics.events2.AuthorizationType
import paymentauthorization.BasePaymentAuthorizationViewModel
import app.analytics4.AuthorizationUseCase
import app.analytics4.AuthorizationUseCaseImpl
import app.booking.bindings.BookingConfirmedRef
import app.booking.bindings.PaymentAuthorizationDismissedCallRef
import app.booking.bindings.PaymentAuthorizationDismissedRef
import app.booking.bindings.PrePaymentAuthorizationDismissedRef
import bookingstatus.BookingStatusUseCase
import app.ui.executeUseCase

class PairingPaymentAuthorizationViewModel internal constructor(
    application: Application,
    confirmBookingUseCase: ConfirmBookingUseCase,
    updateBookingUseCase: UpdateBookingUseCase,
    confirmPaymentUseCase: ConfirmPaymentUseCase,
    bookingStatusUseCase: BookingStatusUseCase,
    bookingConfirmedRef: BookingConfirmedRef,
    paymentAuthorizationDismissedRef: PaymentAuthorizationDismissedRef,
    prePaymentAuthorizationDismissedRef: PrePaymentAuthorizationDismissedRef,
    paymentAuthorizationDismissedCallRef: PaymentAuthorizationDismissedCallRef,
    authorizationUseCase: AuthorizationUseCaseImpl
) : BasePaymentAuthorizationViewModel(application, confirmBookingUseCase, updateBookingUseCase, confirmPaymentUseCase, bookingStatusUseCase, bookingConfirmedRef, paymentAuthorizationDismissedRef, prePaymentAuthorizationDismissedRef, paymentAuthorizationDismissedCallRef, authorizationUseCase) {

    /**
     * The same instance also goes to the base class; this typed copy is used by
     * fetchBookingStatus.
     */
    val authorizationUseCase: AuthorizationUseCase = authorizationUseCase

    /**
     * Each state is created once, so the base class gets the same object every time it asks. The
     * generic state dismisses through onErrorDismissed and the pre-auth state through
     * onPreAuthErrorDismissed.
     */
    private val errorDialogState = ErrorDialogState(::onErrorDismissed)
    private val preAuthErrorDialogState = ErrorDialogState(::onPreAuthErrorDismissed)

    override fun getGenericErrorState(): DialogState = errorDialogState
    override fun getPreAuthErrorState(): DialogState = preAuthErrorDialogState

    override suspend fun fetchBookingStatus() {
        // With no pending booking the call does nothing.
        if (pendingBooking != null) {
            executeUseCase(authorizationUseCase, AuthorizationType.PAIRING)
        }
    }
}
