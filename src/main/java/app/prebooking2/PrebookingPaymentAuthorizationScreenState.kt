/*
 * Holds the immutable state of the payment authorization screen: its two loading states, the
 * booking details, the booking's payment method, the bottom sheet state and the selector flag.
 */
package app.prebooking2

import app.payment5.PaymentMethod2
import booking.model2.BookingDetailsModel as DialogState

data class PrebookingPaymentAuthorizationScreenState(
    val screenLoadingState: PaymentAuthorizationAsyncState,
    val bottomSheetLoadingState: PaymentAuthorizationAsyncState,
    val bookingDetailsModel: DialogState,
    val bookingPaymentMethod: PaymentMethod2?,
    val bottomSheetState: PaymentAuthorizationState,
    val showPaymentMethodSelector: Boolean,
) {
    /**
     * Starting state: both loading states are LOADING, the details are empty, there is no payment
     * method, the sheet is AUTHORIZATION_REQUIRED and no selector is shown.
     */
    constructor() : this(
        bottomSheetLoadingState = PaymentAuthorizationAsyncState.LOADING,
        screenLoadingState = PaymentAuthorizationAsyncState.LOADING,
        bookingDetailsModel = DialogState(),
        bookingPaymentMethod = null,
        bottomSheetState = PaymentAuthorizationState.AUTHORIZATION_REQUIRED,
        showPaymentMethodSelector = false,
    )
}
