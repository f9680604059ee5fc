/*
 * Shows a tab's title as text sized to its content, styled with the theme's h6 typography.
 */
package app.history.tabs

import androidx.compose.runtime.Composable
import app.history3.HistoryListPageViewModel
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.ShapeSet
import app.tabs.TabItem
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentSize

@Composable
fun TabTitleContent(tab: TabItem<HistoryListPageViewModel>) {
    // The color is fixed to colorState02, the same for selected and unselected tabs.
    Text(
        tab.title,
        Modifier.wrapContentSize(),
        color = PassengerAppTheme.localColors.current.colorState02.value,
        style = PassengerAppTheme.typography.h6
    )
}
