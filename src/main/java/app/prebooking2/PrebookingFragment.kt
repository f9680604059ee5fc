/*
 * A base fragment for editing a pre-booking. It draws BookingScreen in Compose against a view
 * model of type VM and sends activity results to that view model. Results for request code 555
 * either carry Google Pay data or reset the save button spinner. Any other result turns the
 * spinner on before the view model handles it. When the fragment resumes, it tells the view model.
 */
package app.prebooking2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.BaseViewModelFragment2
import app.booking.ui2.BookingScreen
import prebooking.EditPrebookingViewModel

abstract class PrebookingFragment<VM : EditPrebookingViewModel>(
    viewModelClass: Class<VM>
) : BaseViewModelFragment2<VM>(viewModelClass) {

    final override val isFavouriteEditor = true

    /**
     * Returns the host activity's store instead of the fragment's own; requireActivity throws if
     * the fragment is not attached.
     */
    final override val fragmentViewModelStore: ViewModelStore get() {
        return requireActivity().viewModelStore
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun defaultModifier(): Modifier = Modifier

    /**
     * Called through ComponentUpdatedFunction when BookingScreen invokes onBack; it does nothing
     * unless a subclass overrides it.
     */
    open fun onComponentUpdated() {
        // Intentionally Empty
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google Pay payment data request
        if (requestCode == 555) {
            when (resultCode) {
                // A null intent, or an intent with no payment data, is ignored and leaves the save
                // button state unchanged.
                Activity.RESULT_OK -> data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { paymentData ->
                        val paymentJson: String = paymentData.toJson()
                        viewModel.onGooglePayResult(paymentJson)
                    }
                }

                // Cancelling or a failed request stops the save button spinner; if no state is set
                // yet, null is posted.
                Activity.RESULT_CANCELED, AutoResolveHelper.RESULT_ERROR -> {
                    with(viewModel.saveButtonState) {
                        postValue(
                            value?.copy(
                                isLoading = false
                            )
                        )
                    }
                }
            }
        } else {
            with(viewModel.saveButtonState) {
                // As in the cancel branch, a null current state posts null here.
                postValue(
                    value?.copy(
                        isLoading = true
                    )
                )
            }
            viewModel.onActivityResultReceived(requestCode, data)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any view built by the superclass is discarded, and a new ComposeView is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                BookingScreen(
                    viewModel = viewModel,
                    modifier = defaultModifier(),
                    onBack = remember(this@PrebookingFragment) {
                        ComponentUpdatedFunction(this@PrebookingFragment)
                    }
                )
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }
}
