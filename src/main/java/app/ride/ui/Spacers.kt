package app.ride.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * An empty gap of [height] between the items of a column.
 */
@Composable
fun spacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/**
 * An empty gap of [size], across and down, between the items of a row or a column.
 */
@Composable
fun spacer(size: DpSize) {
    Spacer(Modifier.size(size))
}
