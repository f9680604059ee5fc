/*
 * Draws a titled toolbar from the state's current ToolbarModel, and draws nothing while the state
 * holds null.
 */
package pickupaddress.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ride.ui.ToolbarWithTitle
import app.toolbar.ToolbarModel

@Composable
fun PickupStateContent(state: MutableState<ToolbarModel?>) {
    state.value?.also { toolbar ->
        ToolbarWithTitle(toolbarModel = toolbar)
    }
}
