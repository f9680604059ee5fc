package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * One row of a list: the leading content takes the width the trailing content leaves, both
 * centred vertically. Each slot gets the modifier it is to lay itself out with; with no trailing
 * content the leading content has the whole row.
 */
@Composable
fun CellRow(
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Modifier) -> Unit,
    trailingContent: (@Composable (Modifier) -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent(Modifier.weight(1f))
        trailingContent?.invoke(Modifier)
    }
}
