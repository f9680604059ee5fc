/*
 * Compose content for the dialog, showing the authorize screen from AuthorizeScreen.
 */
package paymentauthorization

import androidx.compose.runtime.Composable
import app.booking.details.AuthorizeScreen

val content: @Composable () -> Unit = {
    AuthorizeScreen.showAuthorizeScreen()
}
