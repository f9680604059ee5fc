package paymentauthorization

import android.app.Application
import app.analytics4.AuthorizationUseCaseImpl
import app.booking.bindings.BookingConfirmedRef
import app.booking.bindings.PaymentAuthorizationDismissedCallRef
import app.booking.bindings.PaymentAuthorizationDismissedRef
import app.booking.bindings.PrePaymentAuthorizationDismissedRef
import app.booking2.ConfirmBookingUseCase
import app.booking2.UpdateBookingUseCase
import bookingstatus.BookingStatusUseCase
import com.belronex.passengerapp.DialogEvent
import confirmpayment.ConfirmPaymentUseCase

/**
 * The shared payment authorization view model as a pairing builds it: the booking status is read
 * through [BookingStatusUseCase], the confirmed, dismissed, pre-authorization dismissed and
 * dismiss-call references take the places of the booking, payment, dismiss and status-error
 * callbacks, and each subclass supplies its own generic and pre-authorization error dialogs.
 */
abstract class BasePaymentAuthorizationViewModel internal constructor(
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
) : PaymentAuthorizationViewModel(
    application,
    confirmBookingUseCase,
    updateBookingUseCase,
    confirmPaymentUseCase,
    bookingStatusUseCase.bookingRepository,
    bookingConfirmedRef,
    paymentAuthorizationDismissedRef,
    prePaymentAuthorizationDismissedRef,
    paymentAuthorizationDismissedCallRef,
    authorizationUseCase
) {

    /** The dialog shown when confirming the booking or its update fails. */
    protected abstract fun getGenericErrorState(): DialogEvent

    /** The dialog shown when the payment could not be pre-authorized. */
    protected abstract fun getPreAuthErrorState(): DialogEvent

    override val genericError: DialogEvent
        get() = getGenericErrorState()

    override val preAuthError: DialogEvent
        get() = getPreAuthErrorState()

    /**
     * Ends the screen through the status-error callback off the main thread, as the shared
     * pre-authorization error dialog does.
     */
    protected fun onPreAuthErrorDismissed() {
        PreAuthErrorDismissedAction(this).invoke()
    }
}
