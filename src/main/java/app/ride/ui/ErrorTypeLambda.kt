/*
 * Stores an ETA chip model and, when composed, passes it to mapPinIcon.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.map.marker.MapMarkerChipEtaModel

class ErrorTypeLambda(
    private val state: MapMarkerChipEtaModel,
) {
    @Composable
    operator fun invoke() {
        mapPinIcon(state)
    }
}
