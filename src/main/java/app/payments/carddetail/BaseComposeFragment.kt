/*
 * Shows the add-card Compose screen inside a fragment whose view model comes from the class passed
 * to the constructor. The view is a ComposeView that renders AddCardScreen with that view model.
 * Once the view exists, loadInitialState asks the view model for its starting data. Each resume
 * refreshes it and reopens the keyboard, and destruction calls reset2 before the base teardown.
 * Only loadInitialState can be overridden.
 */
package app.payments.carddetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import addcard.AddCardScreen
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseViewModelFragment

abstract class BaseComposeFragment<T : CardDetailsViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelFragment<T>(viewModelClass) {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass's view is discarded, but the call still lets the base class do its own
        // onCreateView work.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AddCardScreen(viewModel)
            }
        }
    }

    final override fun onDestroy() {
        viewModel.reset2()
        super.onDestroy()
    }

    final override fun onResume() {
        super.onResume()
        viewModel.refresh()
        activity?.currentFocus?.let { focusedView ->
            val inputMethodManager =
                focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 asks for the keyboard with no extra options; nothing happens if no view in
            // the activity has focus.
            inputMethodManager.showSoftInput(focusedView, 0)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInitialState()
    }

    open fun loadInitialState() {
        viewModel.loadInitialState()
    }
}
