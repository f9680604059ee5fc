package addcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens

/**
 * One list cell with three slots: an optional [start] slot (an icon), the [content] slot, which
 * takes the width the other two leave, and an optional [end] slot. Each slot is given the modifier
 * it lays itself out with. With an [onClick] the whole cell is clickable; without one it is not.
 */
@Composable
fun SimpleCell(
    modifier: Modifier = Modifier,
    start: (@Composable (Modifier) -> Unit)?,
    content: @Composable (Modifier) -> Unit,
    end: (@Composable (Modifier) -> Unit)?,
    onClick: (() -> Unit)? = null,
) {
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(clickModifier)
            .padding(vertical = Dimens.cellPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        start?.invoke(Modifier.padding(start = Dimens.cellHorizontalPadding))
        content(Modifier.weight(1f))
        end?.invoke(Modifier.padding(end = Dimens.cellHorizontalPadding))
    }
}
