/*
 * Renders a tip item's label as centered text within a row. The typography is chosen from
 * styleType and the color from the selection flag, both read from the app theme.
 */
package app.tips3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.passenger.theme.PassengerAppTheme
import tipitems.TipItem

class TipButtonContent(
    private val item: TipItem,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Only a styleType of 1 gets subtitle2; any other value, such as 0 or 2, falls back to
        // body2.
        val style = when (item.styleType) {
            1 -> PassengerAppTheme.typography.subtitle2
            else -> PassengerAppTheme.typography.body2
        }

        Text(
            modifier = Modifier.wrapContentSize(),
            text = item.label,
            style = style,
            color = if (item.isSelected) PassengerAppTheme.colors.colorState11.value else PassengerAppTheme.colors.colorState02.value,
            textAlign = TextAlign.Center,
        )
    }
}
