/*
 * Shows the booking loading state: the theme wraps the body from BookingContents, which draws a
 * highlighted header titled with the sending-booking text above a spinner, spaced by
 * Dimens.dimension65.
 */
package app.booking.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.header.drawHighlightedHeader
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import com.apcurium.MK.ACTaxi.R

object BookingScreens {
    @Composable
    fun showLoadingScreen() {
        PassengerAppTheme(content = BookingContents.showLoadingBody())
    }

    @Composable
    fun showSendingBookingScreen() {
        drawHighlightedHeader(stringResource(R.string.elnoVia_screen_loadingText_sendingBookingInformation), bodyContent = BookingContents.sendingBookingContent, graphicLabelSpacing = Dimens.dimension65)
    }
}
