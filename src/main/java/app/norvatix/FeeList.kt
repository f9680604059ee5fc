/*
 * Renders the fee breakdown on the tip screen. FeeList walks a list of PaymentDetails from top to
 * bottom and turns each entry into a FeeRow, with the name on the left and the value on the right.
 * After any entry that asks for it, it adds a tappable "how fees work" link. Flags on each
 * PaymentDetails decide that entry's bold styling and whether its link appears.
 */
package app.norvatix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.PassengerAppTheme.colors as currentColors
import app.passenger.theme.PassengerAppTheme.typography as currentTypography
import app.tip.PaymentDetails
import com.apcurium.MK.ACTaxi.R

/**
 * show fees information at the tip screen
 * @param stringFeesInfo fees information to show
 * @param onHowFeesWorkClick action to handle on how fees work link
 */
@Composable
fun FeeList(
    stringFeesInfo: MutableList<PaymentDetails>?,
    onHowFeesWorkClick: () -> Unit
) {
    Column {
        // A null list skips the loop and leaves an empty Column; otherwise entries draw in list
        // order, one row each.
        stringFeesInfo?.forEach {
            FeeRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.dimension62),
                name = it.name,
                value = it.value,
                bold = it.bold
            )
            // The link sits directly under the row that set the flag. Several flagged entries give
            // several links, and each one calls the same onHowFeesWorkClick.
            if (it.howFeesWorkVisible) {
                Text(
                    modifier = Modifier.clickable { onHowFeesWorkClick() },
                    text = stringResource(R.string.receipt_detail_how_fees_work_row),
                    style = PassengerAppTheme.typography.subtitle2,
                    color = PassengerAppTheme.colors.colorState23.value,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
}

@Composable
fun FeeRow(modifier: Modifier = Modifier, name: String, value: String, bold: Boolean = false) {
    // Bottom alignment keeps the value level with the last line of a name that has wrapped onto
    // several lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // The bold flag switches both texts from body2 to subtitle2 together, so a row is never
        // half bold.
        Text(
            name,
            modifier = Modifier.weight(.7f),
            color = currentColors.colorState02.value,
            style = if (!bold) currentTypography.body2 else currentTypography.subtitle2
        )
        // End alignment right-justifies the value inside its 30 percent slot, so amounts line up
        // in one column across rows.
        Text(
            value,
            modifier = Modifier.weight(.3f),
            color = currentColors.colorState02.value,
            style = if (!bold) currentTypography.body2 else currentTypography.subtitle2,
            textAlign = TextAlign.End
        )
    }
}
