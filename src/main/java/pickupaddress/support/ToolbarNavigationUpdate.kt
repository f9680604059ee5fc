/*
 * Returns a copy of the toolbar model whose navigation icon, when present, triggers a
 * DismissRequestAction on the view model; with no icon, the copy keeps a null icon and the model
 * is otherwise unchanged.
 */
package pickupaddress.support

import app.toolbar.ToolbarModel
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class ToolbarNavigationUpdate(
    private val viewModel: PickupAddressViewModel
) : (ToolbarModel) -> ToolbarModel {

    override fun invoke(toolbarModel: ToolbarModel): ToolbarModel {
        return toolbarModel.copy(
            toolbarNavigationIconModel = toolbarModel.toolbarNavigationIconModel?.copy(
                onClick = DismissRequestAction(viewModel),
            )
        )
    }
}
