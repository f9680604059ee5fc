/*
 * Works the same way as the plain Compose base fragment, but also reports isFavouriteEditor as
 * true to BaseViewModelFragment2. The screen is AddCardScreen in a ComposeView, with initial load
 * after view creation, refresh plus keyboard on resume, and reset2 on destroy.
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
import com.belronex.passengerapp.BaseViewModelFragment2

abstract class BaseComposeFragmentWithBackHandling<T : CardDetailsViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelFragment2<T>(viewModelClass) {

    /**
     * Final and fixed to true, so no subclass can turn it off.
     */
    final override val isFavouriteEditor: Boolean get() = true

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's returned view is ignored; only its side effects matter before the
        // ComposeView replaces it.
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
        // Refresh runs on every resume, not just the first, so data is reloaded each time the
        // screen comes back.
        viewModel.refresh()
        activity?.currentFocus?.let { focusedView ->
            val inputMethodManager =
                focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Skipped when the activity has no focused view.
            inputMethodManager.showSoftInput(focusedView, 0)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadInitialState()
    }

    /**
     * Subclasses may replace this to load different starting data; the default defers to the view
     * model.
     */
    open fun loadInitialState() {
        viewModel.loadInitialState()
    }
}
