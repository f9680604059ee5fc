/*
 * Renders the screen shown after a tip is sent. It shows a headline, a sentence naming the driver
 * whose middle phrase is styled as a link, and an OK button. The sentence is built from three
 * string resources joined by single spaces. A tap that lands on a character carrying a string
 * annotation calls onPaymentHistoryClick. The button calls onCloseClick.
 */
package app.norvatix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.toolbar.PrimaryButtonModel
import app.ride.ui.primaryButtonDefault
import app.norvatix.TipTheme as BookingsFormatter
import app.passenger.theme.Dimens
import com.apcurium.MK.ACTaxi.R

@Composable
internal fun showReceiptThanks(driverName: String,
                               onPaymentHistoryClick: () -> Unit,
                               onCloseClick: () -> Unit) {

    Box(modifier = Modifier.fillMaxWidth(1f)) {
        Column(modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)) {

            Text(text = stringResource(R.string.ride_summary_thanks_message),
                 color = BookingsFormatter.colors().textPrimary(),
                 style = BookingsFormatter.typography().shapeMedium.headline)

            Spacer(modifier = Modifier.height(Dimens.spacing))

            // driverName is passed as a format argument to the first resource as given, so a blank
            // name is not replaced with a fallback here.
            val firstPart = stringResource(R.string.ride_summary_receive_info_1, driverName)
            val link = stringResource(R.string.ride_summary_receive_info_2)
            val lastPart = stringResource(R.string.ride_summary_receive_info_3)

            // Each of the three pieces gets its own span style. Only the middle piece is
            // underlined and uses the link colour. The pieces are separated by plain unstyled
            // spaces, so character offsets run firstPart, space, link, space, lastPart.
            val annotatedString = buildAnnotatedString {
                withStyle(SpanStyle(color = BookingsFormatter.colors().textPrimary())) {
                    append(firstPart)
                }
                append(" ")
                withStyle(SpanStyle(color = BookingsFormatter.colors().textLink(),
                                    textDecoration = TextDecoration.Underline)) {
                    // The link text serves as both the tag and the value. The click handler only
                    // checks whether some annotation exists at the offset, so neither is read
                    // back.
                    pushStringAnnotation(tag = link, annotation = link)
                    append(link)
                }
                append(" ")
                withStyle(SpanStyle(color = BookingsFormatter.colors().textPrimary())) {
                    append(lastPart)
                }
            }

            // Only the link part carries a string annotation
            val onClick = { offset: Int ->
                annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let {
                    // The annotation's content is ignored, and its presence alone triggers the
                    // callback. The trailing Unit below makes the lambda match ClickableText's
                    // (Int) -> Unit signature, because let would otherwise yield a nullable
                    // result.
                    onPaymentHistoryClick()
                }
                Unit
            }

            // ClickableText passes the character offset of the tap to onClick. That offset is the
            // only input the handler uses.
            ClickableText(text = annotatedString,
                          style = BookingsFormatter.typography().shapeBody.regular,
                          onClick = onClick)

            Spacer(modifier = Modifier.height(Dimens.spacing))

            primaryButtonDefault(modifier = Modifier.fillMaxWidth(1f),
                                 model = PrimaryButtonModel(title = stringResource(R.string.generic_menu_ok),
                                                            onClick = onCloseClick))
        }
    }
}
