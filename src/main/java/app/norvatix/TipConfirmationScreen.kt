/*
 * Renders the step where the user confirms a tip before sending it. A close icon is aligned to the
 * top-right corner of a Box, on top of a padded Column. The Column holds a headline, a paragraph
 * formatted from one resource with the tip amount, driver, dispatch id, date and card, and a send
 * button. The tip amount, driver and card are then located in the formatted text and marked bold.
 * The button reflects isLoading and calls onSendClick, while the icon calls onCloseClick.
 */
package app.norvatix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.toolbar.PrimaryButtonModel
import app.ride.ui.primaryButtonDefault
import app.norvatix.TipTheme as BookingsFormatter
import app.passenger.theme.Dimens
import com.apcurium.MK.ACTaxi.R

@Composable
internal fun showTipConfirmation(tipAmount: String,
                                 driverName: String,
                                 creditCart: String,
                                 dispatchId: String,
                                 date: String,
                                 isLoading: Boolean,
                                 onSendClick: () -> Unit,
                                 onCloseClick: () -> Unit) {

    Box(modifier = Modifier.fillMaxWidth(1f)) {
        // The icon is 32dp and clickable, and it has no content description. Because it sits in
        // the Box rather than the Column, the Column's padding does not apply to it.
        val multiTourClose = painterResource(id = R.drawable.ic_clear)
        Icon(painter = multiTourClose,
             tint = BookingsFormatter.colors().textPrimary(),
             contentDescription = null,
             modifier = Modifier
                     .padding(horizontal = 0.dp, vertical = 0.dp)
                     .size(32.dp)
                     .align(Alignment.TopEnd)
                     .clickable { onCloseClick() })

        Column(modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)) {

            Text(text = stringResource(R.string.ride_summary_confirm_tip),
                 color = BookingsFormatter.colors().textPrimary(),
                 style = BookingsFormatter.typography().shapeMedium.headline)

            Spacer(modifier = Modifier.height(Dimens.spacing))

            // ifBlank covers both empty and whitespace-only names, substituting the generic driver
            // string. This means the bold span below always searches for a non-blank value.
            val driver = driverName.ifBlank { stringResource(R.string.ride_summary_driver) }

            // The arguments are positional and must follow the placeholder order of the resource.
            // Each bold range is later found with indexOf, which returns the first match in the
            // whole text. For example, if the tip is "5" and an earlier part of the sentence also
            // contains "5", the bold lands on that earlier character.
            val fullTippingText = stringResource(
                R.string.ride_confirmation_text,
                tipAmount,
                driver,
                dispatchId,
                date,
                creditCart)

            // Bold spans over the tip amount, the driver name and the card
            Text(text = AnnotatedString(
                     fullTippingText,
                     listOf(
                         AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold),
                                               fullTippingText.indexOf(tipAmount),
                                               fullTippingText.indexOf(tipAmount) + tipAmount.length),
                         AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold),
                                               fullTippingText.indexOf(driver),
                                               fullTippingText.indexOf(driver) + driver.length),
                         AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold),
                                               fullTippingText.indexOf(creditCart),
                                               fullTippingText.indexOf(creditCart) + creditCart.length))),
                 color = BookingsFormatter.colors().textPrimary(),
                 style = BookingsFormatter.typography().shapeBody.regular)

            Spacer(modifier = Modifier.height(Dimens.spacing))

            // While isLoading is true, the button model is built with the loading flag, and
            // onSendClick is passed through unchanged.
            primaryButtonDefault(modifier = Modifier.fillMaxWidth(1f),
                                 model = PrimaryButtonModel(title = stringResource(R.string.ride_summary_send_tip),
                                                            isLoading = isLoading,
                                                            onClick = onSendClick))
        }
    }
}
