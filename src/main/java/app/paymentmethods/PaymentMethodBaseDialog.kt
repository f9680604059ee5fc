/*
 * Base bottom sheet for payment-method list dialogs, typed by the list view model subclass. Its
 * view is a ComposeView that renders showPaymentMethodList for the view model. Every resume
 * refreshes the view model, and cancelling resets it. Subclasses supply the theme through
 * themeResId, and the final overrides keep that flow fixed.
 */
package app.paymentmethods

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.rides.showPaymentMethodList
import com.belronex.passengerapp.BaseBottomSheetFragment as BaseViewModelFragment

abstract class PaymentMethodBaseDialog<T : PaymentMethodListViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelFragment<T>(viewModelClass) {

    final override fun getTheme(): Int = themeResId()

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.reset()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view returned here is discarded, and the Compose view below replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                showPaymentMethodList(viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // The list reloads each time the sheet comes back to the foreground.
        viewModel.refresh()
    }
}
