/*
 * Captures a label and a modifier so that a later composable call renders them with
 * renderErrorMessage.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelledFieldUpdater(
    private val modifier: Modifier,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        renderErrorMessage(label, modifier)
    }
}
