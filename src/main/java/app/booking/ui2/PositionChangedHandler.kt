package app.booking.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls so that the positioned input field ends up on top.
 */
internal class PositionChangedHandler(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Each position change starts a new scroll in the given scope.
        scope.launch { ScrollToFocusedCoroutine(scrollState, coordinates).scroll() }
    }
}
