/*
 * Picks what a map marker chip shows: a subtitle label while loading, and otherwise an icon chosen
 * by the chip's concrete model type.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import app.map.marker.MapMarkerChip
import app.map.marker.MapMarkerChipEtaModel
import app.map.marker.MapMarkerChipPrebookingModel

class LoadingStateLambda(
    private val loading: Boolean,
    private val state: MapMarkerChip,
) {
    @Composable
    operator fun invoke() {
        if (loading) {
            SubtitleLabel()
        } else {
            // Chip types other than the ETA and prebooking models draw nothing here.
            when (state) {
                is MapMarkerChipEtaModel -> {
                    mapPinIcon(state)
                }
                is MapMarkerChipPrebookingModel -> {
                    pinIconFor(state)
                }
                else -> Unit
            }
        }
    }
}
