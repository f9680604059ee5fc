package t8

import androidx.compose.foundation.pager.PagerState as FoundationPagerState
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.lerp

/**
 * A pager's scroll state. The history tabs keep the pager API in which the page count is given to
 * [HorizontalPager] rather than to the state; this is Compose Foundation's pager state.
 */
typealias PagerState = FoundationPagerState

/** The scope a page of [HorizontalPager] is composed in: Compose Foundation's. */
typealias PagerScope = androidx.compose.foundation.pager.PagerScope

/**
 * A pager state whose page count is set by the [HorizontalPager] that shows it, starting on
 * [initialPage].
 */
class CountedPagerState(initialPage: Int) : FoundationPagerState(initialPage, 0f) {

    /** The number of pages, as the pager showing this state was last given. */
    var count: Int by mutableIntStateOf(0)

    override val pageCount: Int
        get() = count
}

/**
 * Shows [count] pages side by side, scrolled by [state]; [content] draws the page of the given
 * index.
 */
@Composable
fun HorizontalPager(
    count: Int,
    state: PagerState,
    modifier: Modifier = Modifier,
    content: @Composable PagerScope.(page: Int) -> Unit,
) {
    if (state is CountedPagerState) {
        SideEffect { state.count = count }
    }
    androidx.compose.foundation.pager.HorizontalPager(
        state = state,
        modifier = modifier,
        pageContent = content,
    )
}

/**
 * Places a tab row's indicator under the tab of [pagerState]'s current page, sliding it toward the
 * neighbouring tab (and to that tab's width) while the pager is between pages.
 */
fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
): Modifier = layout { measurable, constraints ->
    if (tabPositions.isEmpty()) {
        // No tabs: nothing to place the indicator under.
        layout(constraints.maxWidth, 0) {}
    } else {
        val currentPage = minOf(tabPositions.lastIndex, pagerState.currentPage)
        val currentTab = tabPositions[currentPage]
        val fraction = pagerState.currentPageOffsetFraction
        val targetTab = when {
            fraction > 0 -> tabPositions.getOrNull(currentPage + 1)
            fraction < 0 -> tabPositions.getOrNull(currentPage - 1)
            else -> null
        }
        val progress = kotlin.math.abs(fraction)
        val indicatorWidth = (targetTab?.let { lerp(currentTab.width, it.width, progress) } ?: currentTab.width).roundToPx()
        val indicatorOffset = (targetTab?.let { lerp(currentTab.left, it.left, progress) } ?: currentTab.left).roundToPx()
        val placeable = measurable.measure(
            Constraints(
                minWidth = indicatorWidth,
                maxWidth = indicatorWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            ),
        )
        layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
            placeable.placeRelative(indicatorOffset, maxOf(constraints.minHeight - placeable.height, 0))
        }
    }
}
