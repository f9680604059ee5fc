/*
 * Picks the end-slot content from the selected flag. When true it shows SubtitleLabel, and
 * otherwise a check icon sized by dimension41 and tinted with the Material primary color, and both
 * get the same modifier.
 */
package app.callalert

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.passenger.theme.Dimens
import app.ride.ui.SubtitleLabel
import app.ride.ui.labeledCell
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun CheckmarkSlot(selected: Boolean, modifier: Modifier) {
    if (selected) {
        SubtitleLabel(modifier)
    } else {
        labeledCell(
            modifier = modifier,
            icon = IconModel(
                resourceId = R.drawable.ic_check,
                size = Dimens.dimension41.value.dp
            ),
            tint = MaterialTheme.colors.primary
        )
    }
}
