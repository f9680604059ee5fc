/*
 * Hosts the authorization screen in a fragment that is generic over its view model; subclasses
 * supply the concrete class and the two argument values. On view creation it prepares the dialog
 * window, installs BackKeyListener and seeds the view model with the argument values before
 * building the Compose view. It then relays activity results, resume and destroy events to the
 * view model.
 */
package paymentauthorization

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.BaseSharedViewModelFragment
import androidx.lifecycle.viewModelScope
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseViewModelActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Non-cancelable dialog that shows the payment authorization screen and forwards
 * activity results and lifecycle events to its view model.
 */
abstract class PaymentAuthorizationDialogFragment<T : PaymentAuthorizationViewModel>(
    viewModelClass: Class<T>
): BaseSharedViewModelFragment<T>(viewModelClass) {

    /**
     * Provided by subclasses and copied into the view model's bookingReference on each view
     * creation.
     */
    abstract val authorizationPaymentMethodId: String?

    abstract val authorizationClientSecret: String?

    override fun getTheme(): Int = getDialogTheme()

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code and data are handed to onRedirectCoroutine on the IO dispatcher, in the
        // view model's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onRedirectCoroutine(requestCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A zero color is fully transparent, so only the Compose content is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // The dialog cannot be dismissed by outside taps or by back. Back is handled by
        // BackKeyListener instead.
        isCancelable = false
        activity?.window?.statusBarColor = resources.getColor(R.color.black_25)
        dialog?.setOnKeyListener(BackKeyListener(this))
        viewModel.bookingReference = authorizationPaymentMethodId
        viewModel.paymentReference = authorizationClientSecret
        // The error flag is cleared every time the view is created.
        viewModel.errorShown = false
        val view = ComposeView(requireContext())
        view.setContent(content)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseViewModelActivity<*>)?.computeTheme()

        viewModel.dismissPending = true
    }

    override fun onResume() {
        super.onResume()
        // The view model is refreshed on every resume, including the first.
        viewModel.refresh()
    }
}
