package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens

/**
 * A card laid out as one row: [leadingContent], then [content] taking the remaining width (it is
 * handed the modifier that gives it that width), then [trailingContent] when there is one. The
 * whole card is clickable only when [onClick] is set.
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    leadingContent: @Composable () -> Unit,
    content: @Composable RowScope.(Modifier) -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    Card(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.cardHorizontalPadding, vertical = Dimens.cardVerticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent()
            content(Modifier.weight(1f))
            trailingContent?.invoke()
        }
    }
}
