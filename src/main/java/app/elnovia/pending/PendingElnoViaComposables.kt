/*
 * Pending-step content: a composable showing only the booking loading screen.
 */
package app.elnovia.pending

import androidx.compose.runtime.Composable
import app.booking.details.BookingScreens

object PendingElnoViaComposables {
    val content: @Composable () -> Unit = {
        BookingScreens.showLoadingScreen()
    }
}
