/*
 * Composable that adds a blank vertical gap of Dimens.dimension16 height.
 */
package app.ride.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens

@Composable
fun Divider() {
    Spacer(Modifier.height(Dimens.dimension16))
}
