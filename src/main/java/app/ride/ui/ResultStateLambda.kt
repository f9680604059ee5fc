/*
 * Captures a chip model, a modifier and an enabled flag and, when composed, forwards all three
 * unchanged to markerChip.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.marker.MapMarkerChip

class ResultStateLambda(
    private val state: MapMarkerChip,
    private val modifier: Modifier,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        markerChip(state, modifier, enabled)
    }
}
