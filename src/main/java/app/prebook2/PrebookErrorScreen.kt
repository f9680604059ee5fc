/*
 * Holds no state of its own: the sheet is one surface with a single column, and both buttons only
 * forward their taps to the caller's callbacks, so closing the sheet or changing the booking after
 * a tap is up to the caller.
 */
package app.prebook2

import app.passenger.theme.PassengerAppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens as BookingScreen
import app.ride.ui.primaryButtonColors
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R

/**
 * Bottom sheet for a prebook card authentication that the card's issuer refused. Shows the given
 * title and message, a button to pick another payment method and a button to cancel the booking.
 */
@Composable
fun showErrorContent(title: String, message: String, onCancelBookingClick: () -> Unit, onSelectPaymentMethodClick: () -> Unit) {
    // Only the two top corners are rounded (20 dp) and the bottom ones stay square;
    // wrapContentHeight makes the surface only as tall as its column needs.
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).wrapContentHeight()) {
        // The padding comes after fillMaxWidth, so it insets the content inside the full width on
        // every side instead of narrowing the surface.
        Column(modifier = Modifier.fillMaxWidth().padding(BookingScreen.dimension65)) {
            Text(text = title, style = PassengerAppTheme.typography.h5)
            Spacer(modifier = Modifier.height(BookingScreen.dimension63))
            Text(text = message, style = PassengerAppTheme.typography.body1)
            Spacer(modifier = Modifier.height(BookingScreen.dimension66))
            val selectMethodTitle = stringResource(R.string.prebook_authentication_select_payment_method)
            // A tap only calls onSelectPaymentMethodClick; the sheet does not dismiss itself or
            // change on the tap.
            primaryButtonDefault(modifier = Modifier.fillMaxWidth(), model = PrimaryButtonModel(title = selectMethodTitle, onClick = onSelectPaymentMethodClick))
            Spacer(modifier = Modifier.height(BookingScreen.dimension66))
            val cancelTitle = stringResource(R.string.prebook_cancel_booking)
            // The cancel action is drawn by primaryButtonColors and the select action by
            // primaryButtonDefault, so the two buttons come from different button composables even
            // though both take the full width.
            primaryButtonColors(modifier = Modifier.fillMaxWidth(), model = PrimaryButtonModel(
                title = cancelTitle,
                onClick = onCancelBookingClick
            ))
        }
    }
}
