/*
 * Shows the offers screen as a dialog. Its view is a ComposeView that renders the offers screen
 * bound to the fragment's view model. Subclasses provide initViews, which runs after the view is
 * created. The theme comes from dialogTheme(). Cancelling the dialog resets the view model, and
 * every resume asks it to refresh the offers.
 */
package app.core.callbacks

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseDialogFragment
import app.booking.ui2.OffersScreen as VehicleListScreen

abstract class VehicleListBaseFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) : BaseDialogFragment<T>(viewModelClass) {

    abstract fun initViews()

    /**
     * This and the other lifecycle overrides are final, so subclasses can hook in only through
     * initViews and the view model.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.reset()
    }

    final override fun getTheme(): Int = dialogTheme()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ComposeView(requireContext())
        view.setContent {
            VehicleListScreen(viewModel)
        }
        return view
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    final override fun onResume() {
        super.onResume()
        viewModel.refreshOffers()
    }
}
