/*
 * Draws a full-width header with a circular close button on the end side and the screen title
 * beneath it on the start side. Tapping the button only calls onCloseClick, so the caller decides
 * what closing does.
 */
package app.norvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.passenger.theme.PassengerAppTheme.colors as currentColors
import app.passenger.theme.PassengerAppTheme.typography as currentTypography
import app.passenger.theme.withIconDefaults
import com.apcurium.MK.ACTaxi.R

/**
 *  view for screen header
 *  @param modifier to style screen header
 *  @param screenTitle title to be shown on screen header
 *  @param onCloseClick action to handle on header close click
 */
@Composable
fun ScreenHeader(modifier: Modifier = Modifier, screenTitle: String, onCloseClick: () -> Unit) {
    // The Column stacks the button above the title, and each child picks its own horizontal
    // alignment within the full width. In the Box chain, clip comes before background and
    // clickable, so both the fill and the click ripple stay inside the 56dp circle.
    Column(modifier = modifier.fillMaxWidth()) {
        // round close button aligned to the end of the header
        Box(
            modifier = Modifier
                .size(56.dp)
                .withIconDefaults()
                .clip(CircleShape)
                .background(currentColors.colorSurface02)
                .clickable { onCloseClick() }
                .align(Alignment.End),
            contentAlignment = Alignment.Center
        ) {
            // The 28dp icon is centred by contentAlignment in the 56dp box, which leaves a 14dp
            // margin on each side.
            Icon(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .withIconDefaults(),
                tint = currentColors.colorState02.value
            )
        }
        // Text wraps by default with no line limit, so a long title continues on further lines
        // below the button.
        Text(
            text = screenTitle,
            modifier = Modifier.align(Alignment.Start),
            style = currentTypography.h6,
            color = currentColors.colorState02.value
        )
    }
}
