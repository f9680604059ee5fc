/*
 * Supplies the body and message content for the payment authorization screen. The message column
 * stacks a pill-shaped warning banner, whose marked part comes from a separate format string,
 * above a paragraph in which one substring is set in bold. The body content is a loading spinner.
 */
package app.booking.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.header.drawLoadingSpinner
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.ShapeSet
import app.ride.ui.Banner
import app.toolbar.BannerModel
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R

object PaymentAuthorizationContents {
    /**
     * Renders the authorization screen without filling the whole screen, so its background covers
     * only its own content.
     */
    private val authorizeRetryContent: @Composable () -> Unit = {
        AuthorizeScreen.showAuthorizeScreen(false)
    }

    val paymentAuthorizationContent: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(Dimens.dimension66), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
            Banner(Modifier, BannerModel(cellModel = CellModel(formattedTitle = FareDisplayModel(stringResource(R.string.elnoVia_screen_text_paymentAuthorization_warning_message), textToFormatWithinDisplayValue = stringResource(R.string.elnoVia_screen_text_paymentAuthorization_warning_message_format)))), shape = RoundedCornerShape(50), titleStyle = PassengerAppTheme.typography.subtitle1)
            val text = stringResource(R.string.elnoVia_screen_text_paymentAuthorization)
            val paymentAuthorizationText = stringResource(R.string.elnoVia_screen_text_paymentAuthorization_format)
            val startIndex = text.indexOf(paymentAuthorizationText)
            // Styles the format part inside the full text, clamped to the text's end
            val annotatedText = AnnotatedString(text, listOf(AnnotatedString.Range(item = SpanStyle(fontWeight = FontWeight.Bold), start = startIndex, end = when {
                // For example, with a 40-character text and the part found at index 25 with length
                // 10, the bold span runs from 25 up to 35, exclusive.
                startIndex + paymentAuthorizationText.length > text.length -> text.length
                else -> startIndex + paymentAuthorizationText.length
            })))
            Spacer(Modifier.height(20.dp))
            Text(annotatedText, color = PassengerAppTheme.colors.colorState02.value, style = PassengerAppTheme.typography.body1)
        })
    }

    val paymentWarningContent: @Composable () -> Unit = {
        drawLoadingSpinner()
    }
}
