package app.caltarix

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseBottomSheetFragment

/**
 * Bottom sheet of the flight tracker: the whole content is the Compose [CaltaRixScreen] drawn from
 * the view model's toolbar, fields and save button. Cancelling the sheet resets the view model,
 * which leaves the screen through its back callback.
 */
abstract class CaltaRixDialog<T : CaltaRixViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The base view is only built for its loading-dialog binding; the sheet shows the
        // ComposeView instead.
        super.onCreateView(inflater, group, bundle)
        return ComposeView(requireContext()).apply {
            setContent {
                CaltaRixScreen(viewModel)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.reset()
    }
}
