package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.map.marker.MarkerType

/**
 * Restarts addressRow with its stored arguments when recomposition is invalidated.
 */
class LabeledRecomposer(
    private val changed: Modifier,
    private val index: String,
    private val contentDescription: MarkerType,
    private val changedBits: Int
) {
    @Composable
    operator fun invoke(p1: Composer, p2: Int) {
        // The source form of the restarted call: the composer tracks the changed flags itself.
        addressRow(changed, index, contentDescription)
    }
}
