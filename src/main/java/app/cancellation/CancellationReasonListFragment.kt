/*
 * Hosts the cancellation-reason screen as a Compose view inside a bottom sheet and forwards
 * lifecycle events to its view model. Reasons load once the view exists, refresh is called on
 * every resume, and cancelling the sheet asks for a dismiss.
 */
package app.cancellation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.ui2.CancelRideDialog
import com.belronex.passengerapp.BaseBottomSheetFragment

/**
 * The lifecycle overrides are final, so subclasses only choose the view model type.
 */
abstract class CancellationReasonListFragment<V : CancellationReasonListViewModel> (viewModelClass: Class<V>) : BaseBottomSheetFragment<V>(viewModelClass) {

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }

    final override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
           it.setContent {
                 CancelRideDialog.screen(viewModel)
            }
        }
    }
}
