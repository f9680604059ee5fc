/*
 * Draws the payment authorization screen inside the app theme: a themed background box holding a
 * highlighted header. The header's body shows a loading spinner and its message area shows the
 * authorization banner and text from PaymentAuthorizationContents. The subtitle is passed as a
 * formatted text wrapper, so a marked part of it can be drawn apart from the rest.
 */
package app.booking.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.header.drawHighlightedHeader
import app.passenger.theme.PassengerAppTheme
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import com.apcurium.MK.ACTaxi.R

object AuthorizeScreen {
    /**
     * With showAuthorize true the background fills the whole screen; with false it covers only the
     * box's own content, and the header sits at the bottom centre either way.
     */
    @Composable
    fun showAuthorizeScreen(showAuthorize: Boolean = true) {
        PassengerAppTheme(content = {
            val modifier: Modifier = Modifier
            val localColorState = PassengerAppTheme.colors
            val background = localColorState.colorState26.value
            val loadingContent = modifier.background(background, RectangleShape).then(if (showAuthorize) modifier.fillMaxSize() else modifier)
            val loadingAlignment = Alignment.BottomCenter
            Box(modifier = loadingContent, contentAlignment = loadingAlignment, content = {
                drawHighlightedHeader(stringResource(R.string.elnoVia_screen_title_authorize), FareDisplayModel(
                    stringResource(R.string.elnoVia_screen_subtitle_authorize),
                    textToFormatWithinDisplayValue = stringResource(R.string.elnoVia_screen_subtitle_authorize_format)),
                    bodyContent = PaymentAuthorizationContents.paymentWarningContent, messagingContent = PaymentAuthorizationContents.paymentAuthorizationContent)
            })
        })
    }
}
