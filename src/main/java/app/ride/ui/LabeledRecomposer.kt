@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ride.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.map.marker.MarkerType

/**
 * Restarts renderFare with its stored arguments when recomposition is invalidated.
 */
class LabeledRecomposer(
    private val changed: Modifier,
    private val index: String,
    private val contentDescription: MarkerType,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Setting bit 1 makes the restarted call recompose instead of skipping.
        renderFare(changed, index, contentDescription, p1, updateChangedFlags(changedBits or 1))
    }
}
