/*
 * Draws one summary line, with an optional icon and label at the start and the amount pushed to
 * the end of the same row. Only when paymentInfo is non-null, a centered caption appears beneath
 * that row. The caption joins a localized prefix, a space and a bold paymentInfo into one
 * annotated string. Colours come from BookingsFormatter and text styles from PassengerAppTheme
 * typography.
 */
package app.norvatix

import app.passenger.theme.PassengerAppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.norvatix.TipTheme as BookingsFormatter
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTypography
import com.apcurium.MK.ACTaxi.R

@Composable
fun NorvaTixRow(iconRes: Int?, text: String, amount: String, paymentInfo: String?) {
    Column(
        Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The inner row centers icon and label vertically, so the 32dp-wide image and the body
            // text line up on one axis.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When iconRes is null no image is drawn, but the spacer below is still added, so
                // the label is indented by dimension62 in both cases.
                iconRes?.let {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        modifier = Modifier.width(32.dp),
                    )
                }
                Spacer(modifier = Modifier.width(Dimens.dimension62))
                Text(
                    text = text,
                    color = BookingsFormatter.colors.primary,
                    style = PassengerAppTheme.typography.body1,
                )
            }
            // The outer row's SpaceBetween with exactly two children places this amount at the end
            // edge, whatever the label's length.
            Text(
                text = amount,
                color = BookingsFormatter.colors.primary,
                style = PassengerAppTheme.typography.body1,
            )
        }
        // Only null hides the caption; any non-null value, even an empty one, still shows the
        // spacer and the prefix.
        if (paymentInfo != null) {
            Spacer(modifier = Modifier.height(Dimens.dimension62))

            Text(
                text = buildAnnotatedString {
                    // withStyle limits bold to paymentInfo, while the prefix and space keep the
                    // caption weight. For a prefix P and paymentInfo X, the text reads "P X" with
                    // only X bold.
                    append(stringResource(R.string.ride_summary_payment_info))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(paymentInfo)
                    }
                },
                color = BookingsFormatter.colors.secondary,
                textAlign = TextAlign.Center,
                style = PassengerAppTheme.typography.caption,
            )
        }
    }
}
