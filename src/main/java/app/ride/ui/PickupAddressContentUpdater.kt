/*
 * Captures a ListItemActionModel so that a later composable call renders it through showItem.
 */
package app.ride.ui

import app.toolbar.ListItemActionModel
import androidx.compose.runtime.Composable

internal class PickupAddressContentUpdater(
    private val uiState: ListItemActionModel
) {
    @Composable
    operator fun invoke() {
        showItem(uiState)
    }
}
