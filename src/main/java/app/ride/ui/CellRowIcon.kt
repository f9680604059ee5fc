package app.ride.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.passenger.theme.Dimens

/**
 * A card row of up to three slots on a surface raised by [elevation]: the leading [header], the
 * [content] taking the width the others leave, and the [trailing] slot. The row takes taps and
 * long presses only when [onClick] or [onLongClick] is given; [enabled] marks it as the selected
 * row for accessibility.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CellRowIcon(
    modifier: Modifier = Modifier,
    header: (@Composable (Modifier) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit,
    trailing: (@Composable (Modifier) -> Unit)? = null,
    elevation: Dp = Dimens.dimension25,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = false,
) {
    val clickModifier = if (onClick != null || onLongClick != null) {
        Modifier.combinedClickable(onLongClick = onLongClick, onClick = { onClick?.invoke() })
    } else {
        Modifier
    }
    Surface(modifier = modifier, elevation = elevation) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(clickModifier)
                .heightIn(min = Dimens.minButtonHeight)
                .semantics { selected = enabled },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            header?.invoke(Modifier)
            content(Modifier.weight(1f))
            trailing?.invoke(Modifier)
        }
    }
}
