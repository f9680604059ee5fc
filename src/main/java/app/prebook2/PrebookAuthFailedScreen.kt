/*
 * Draws the panel shown when a prebook card authentication has failed: a surface with rounded top
 * corners that holds either a loading indicator or a title, a message and two full-width buttons.
 * The caller drives it through isLoading and three callbacks. Whether onRetryClick is null decides
 * which action the first button fires. Cancel is shown whenever the panel is not loading.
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens as BookingScreen
import app.passenger.theme.ShapeSet
import app.ride.ui.LoadingIndicator
import app.ride.ui.primaryButtonColors
import app.ride.ui.primaryButtonDefault
import app.toolbar.PrimaryButtonModel
import com.apcurium.MK.ACTaxi.R

/**
 * Both first-button callbacks default to null, so a caller must pass at least one of them. For
 * example, passing only onSelectPaymentMethodClick shows the select-payment-method button, and
 * passing onRetryClick shows Retry even if the other is also given.
 */
@Composable
fun showAuthFailedContent(onRetryClick: (() -> Unit)? = null, onSelectPaymentMethodClick: (() -> Unit)? = null, onCancelBookingClick: () -> Unit, isLoading: Boolean) {
    // Only the top two corners are rounded (20dp) and the height wraps the content, so the surface
    // shrinks to the indicator's size while isLoading is true.
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).wrapContentHeight()) {
        if (isLoading) {
            LoadingIndicator(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_large)))
            // Returns from the Surface content lambda only, so the Column below is never composed
            // while loading, though the Surface itself is still drawn.
            return@Surface
        }
        // dimension65 pads all four sides, and the buttons fill the width left inside that
        // padding.
        Column(modifier = Modifier.fillMaxWidth().padding(BookingScreen.dimension65)) {
            val title = stringResource(R.string.prebook_authentication_failed_title)
            Text(text = title, style = PassengerAppTheme.typography.h5)
            Spacer(modifier = Modifier.height(BookingScreen.dimension63))
            val message = stringResource(R.string.prebook_authentication_failed_message)
            Text(text = message, style = PassengerAppTheme.typography.body1)
            Spacer(modifier = Modifier.height(BookingScreen.dimension66))
            // Retry is offered when possible, otherwise the user is sent to pick another payment method
            if (onRetryClick != null) {
                val retryTitle = stringResource(R.string.retry)
                primaryButtonDefault(modifier = Modifier.fillMaxWidth(), model = PrimaryButtonModel(title = retryTitle, onClick = onRetryClick))
            } else {
                val selectMethodTitle = stringResource(R.string.prebook_authentication_select_payment_method)
                // Reached only when onRetryClick is null; the !! throws a NullPointerException if
                // the caller left this callback null as well.
                primaryButtonDefault(modifier = Modifier.fillMaxWidth(), model = PrimaryButtonModel(title = selectMethodTitle, onClick = onSelectPaymentMethodClick!!))
            }
            Spacer(modifier = Modifier.height(BookingScreen.dimension66))
            val cancelTitle = stringResource(R.string.prebook_cancel_booking)
            // Cancel is rendered through primaryButtonColors, a different helper from the
            // primaryButtonDefault used for the main action.
            primaryButtonColors(modifier = Modifier.fillMaxWidth(), model = PrimaryButtonModel(
                title = cancelTitle,
                onClick = onCancelBookingClick
            ))
        }
    }
}
