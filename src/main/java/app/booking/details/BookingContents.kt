/*
 * Holds composable content lambdas for the booking flow; the loading body defers to
 * BookingScreens, whose header in turn draws the spinner held here.
 */
package app.booking.details

import androidx.compose.runtime.Composable
import app.header.drawLoadingSpinner

object BookingContents {
    @Composable
    fun showLoadingBody(): @Composable () -> Unit = {BookingScreens.showSendingBookingScreen()}

    val sendingBookingContent: @Composable () -> Unit = {
        drawLoadingSpinner()
    }

    private val bookingFallbackContent: @Composable () -> Unit = {
        BookingScreens.showSendingBookingScreen()
    }
}
