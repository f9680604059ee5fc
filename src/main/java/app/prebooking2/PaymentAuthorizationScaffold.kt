/*
 * Renders the screen state's booking details in a full-size, padded Surface, using
 * PaymentAuthorizationContentView.
 */
package app.prebooking2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.booking.ui2.PaymentAuthorizationContent.PaymentAuthorizationContentView
import app.passenger.theme.Dimens
import booking.model2.BookingDetailsModel as DialogState

@Composable
internal fun PaymentAuthorizationScaffold(
    state: PrebookingPaymentAuthorizationScreenState
) {
    Surface(
        modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding),
    ) {
        PaymentAuthorizationContentView(
            modifier = Modifier.fillMaxSize(),
            model = with(state.bookingDetailsModel) {
                // Copies five fields of the state's details model into a new model and sets the
                // sixth argument to false; the view's three trailing arguments are false, false
                // and null.
                DialogState(
                    addressInfoModel,
                    flightInfo,
                    paymentMethod,
                    vehicle,
                    price,
                    false,
                )
            },
            false,
            false,
            null,
        )
    }
}
