/*
 * Animates a scroll so that the given layout's top reaches its position within its parent.
 */
package app.booking.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import kotlin.math.roundToInt

internal class ScrollToFocusedCoroutine(
    private val scrollState: ScrollState,
    private val coordinates: LayoutCoordinates
) {
    suspend fun scroll() {
        // The delta is target minus current scroll. For example, a field at y=480 with scroll at
        // 200 animates by 280.
        scrollState.animateScrollBy(
            (coordinates.positionInParent().y.roundToInt() - scrollState.value).toFloat()
        )
    }
}
