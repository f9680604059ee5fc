package android.compat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import t8.CountedPagerState
import t8.PagerState

/**
 * Remembers a pager state that starts on [initialPage] and takes its page count from the
 * [t8.HorizontalPager] showing it; the current page survives configuration changes.
 */
@Composable
fun rememberPagerState(initialPage: Int = 0): PagerState =
    rememberSaveable(saver = CountedPagerStateSaver) { CountedPagerState(initialPage) }

/** Saves the current page; a restored state starts on it. */
private val CountedPagerStateSaver: Saver<CountedPagerState, Int> = Saver(
    save = { it.currentPage },
    restore = { CountedPagerState(it) },
)
