/*
 * Places typeMarker with MarkerType.DESTINATION inside a Box sized and placed by the caller's
 * modifier.
 */
package app.ride.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.marker.MarkerType

@Composable
fun BoxContentLambda(modifier: Modifier) {
    Box(modifier = modifier) {
        typeMarker(MarkerType.DESTINATION)
    }
}
