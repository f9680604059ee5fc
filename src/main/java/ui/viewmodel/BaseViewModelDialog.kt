/*
 * A base bottom-sheet fragment that shows a ListViewModel's items with Compose. onCreateView
 * returns a ComposeView that renders Content for the view model, and onViewCreated fills the items
 * LiveData from buildItems. Cancelling the sheet calls reset, which in ListViewModel runs onBack.
 */
package ui.viewmodel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseBottomSheetFragment

abstract class BaseViewModelDialog<T : ListViewModel>(
    viewModelClass: Class<T>
) : BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                Content(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = this.viewModel
        // postValue hands the list over to the main thread rather than setting it in place, and
        // buildItems runs again each time the view is created.
        viewModel.items.postValue(viewModel.buildItems())
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.reset()
    }

    final override fun onResume() {
        super.onResume()

        viewModel
    }
}
