/*
 * Stores a prebooking chip model and, when composed, passes it to pinIconFor.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.map.marker.MapMarkerChipPrebookingModel

class EmptyTypeLambda(
    private val state: MapMarkerChipPrebookingModel,
) {
    @Composable
    operator fun invoke() {
        pinIconFor(state)
    }
}
