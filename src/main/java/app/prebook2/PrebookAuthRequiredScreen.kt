/*
 * Draws the panel that asks the user to authenticate a card for a prebooking: a surface with
 * rounded top corners holding either a loading indicator or a title, a bank-request message, an
 * authenticate button and a cancel button. No callback is optional, so both buttons always appear
 * whenever isLoading is false.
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
 * Holds no state of its own. The caller owns isLoading and flips it to swap between the spinner
 * and the content. Each click only invokes the lambda it was given.
 */
@Composable
fun showAuthRequiredContent(onAuthorizeCardClick: () -> Unit, onCancelBookingClick: () -> Unit, isLoading: Boolean) {
    // Uses the same shape and sizing as the other prebook panels: 20dp on the top corners only,
    // with the height wrapped to the content.
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).wrapContentHeight()) {
        if (isLoading) {
            LoadingIndicator(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_large)))
            // Leaves the Surface lambda early, so the title, message and buttons are not composed
            // while loading.
            return@Surface
        }
        Column(modifier = Modifier.fillMaxWidth().padding(BookingScreen.dimension65)) {
            val title = stringResource(R.string.prebook_authentication_required)
            Text(text = title, style = PassengerAppTheme.typography.h5)
            Spacer(modifier = Modifier.height(BookingScreen.dimension63))
            val message = stringResource(R.string.prebook_bank_requested_authentication)
            Text(text = message, style = PassengerAppTheme.typography.body1)
            // dimension66 sets the gap above and between the two buttons, matching the spacing of
            // the failed-authentication panel.
            Spacer(modifier = Modifier.height(BookingScreen.dimension66))
            // The authenticate action uses primaryButtonDefault, while cancel below goes through
            // primaryButtonColors.
            primaryButtonDefault(modifier = Modifier.fillMaxWidth(), model = PrimaryButtonModel(title = stringResource(R.string.prebook_authenticate_card), onClick = onAuthorizeCardClick))
            Spacer(modifier = Modifier.height(BookingScreen.dimension66))
            primaryButtonColors(modifier = Modifier.fillMaxWidth(), model = PrimaryButtonModel(title = stringResource(R.string.prebook_cancel_booking), onClick = onCancelBookingClick))
        }
    }
}
