/*
 * Wraps caller content in a platform dialog drawn as a rounded, themed, padded panel with a close
 * icon at the top end. Both a dismiss request (back press or tap outside) and a click on the icon
 * call setShowDialog(false). The composable holds no visibility state of its own, so the caller
 * must stop composing it once that flag turns false. Content sits below the icon inside a
 * vertically scrolling column.
 */
package app.norvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.norvatix.TipTheme as BookingsFormatter
import app.passenger.theme.Dimens
import com.apcurium.MK.ACTaxi.R

@Composable
fun CloseableDialog(
    setShowDialog: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = { setShowDialog(false) }) {
        // Modifier order matters: clip comes before background so the colour fills only the
        // rounded shape, and padding comes after background so the padded margin keeps that
        // colour.
        Box(
            modifier = Modifier
                .clip(BookingsFormatter.shapes.medium)
                .background(BookingsFormatter.colors.background)
                .padding(Dimens.dimension60),
            contentAlignment = Alignment.Center,
        ) {
            // The scroll state is remembered so the offset survives recomposition; content taller
            // than the window scrolls instead of being cut off.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // close button aligned to the end of the top row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // With SpaceBetween and two children, this 1dp spacer holds the start slot and
                    // pushes the icon to the end edge; a lone child would sit at the start
                    // instead.
                    Spacer(modifier = Modifier.width(1.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_clear),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(4.dp)
                            .clickable {
                                setShowDialog(false)
                            },
                        tint = BookingsFormatter.colors.primary,
                    )
                }
                // Content is composed after the close row, so it appears below the icon and
                // scrolls together with it.
                content()
            }
        }
    }
}
