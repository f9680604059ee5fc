/*
 * Hosts the cancellation-reason Compose form in a bottom sheet: the view is a ComposeView that
 * renders Screen with the sheet's view model. Each resume asks that view model to refresh.
 */
package cancellationreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseBottomSheetFragment

abstract class ComposeBaseFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>)
    : BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Resize mode lets the sheet shrink when the keyboard opens; if there is no dialog yet,
        // nothing is set.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).also {
            it.setContent {
                Screen(viewModel)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
