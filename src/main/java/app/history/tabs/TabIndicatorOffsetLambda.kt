/*
 * Draws the tab row's indicator, placed by pagerTabIndicatorOffset from the pager state and tab
 * positions, so it tracks the pager's scroll.
 */
package app.history.tabs

import androidx.compose.runtime.Composable
import app.passenger.theme.PassengerAppTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import t8.PagerState
import t8.pagerTabIndicatorOffset
import androidx.compose.ui.Modifier

/**
 * Indicator of the tab row that follows the pager's scroll position.
 */
@Composable
fun TabIndicatorOffsetLambda(
    pagerState: PagerState,
    tabPositions: List<TabPosition>
) {
    val currentTabPosition = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
    // Uses colorState02, the same theme color as the tab titles.
    TabRowDefaults.Indicator(
        modifier = currentTabPosition,
        color = PassengerAppTheme.localColors.current.colorState02.value,
    )
}
