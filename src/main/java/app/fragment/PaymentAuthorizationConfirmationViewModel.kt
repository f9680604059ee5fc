/*
 * Screen view model that keeps a booking-confirmed reference as a suspend lambda, which
 * paymentAuthLoad calls after its delay.
 */
package app.fragment

import android.app.Application
import app.booking.bindings.BookingConfirmedRef2
import app.ui.ScreenViewModel

class PaymentAuthorizationConfirmationViewModel(
    application: Application,
    loader: BookingConfirmedRef2
) : ScreenViewModel(application) {

    val loader: suspend () -> Unit = loader
}
