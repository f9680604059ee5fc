/*
 * Shows the onboarding payment-method step as a Compose screen whose state lives in the view
 * model. onCreateView hosts PaymentMethodsRoute inside PassengerAppTheme. onViewCreated fills the
 * view model's toolbar and button state and starts loading options. onResume asks the view model
 * to refresh each time the screen comes back to the foreground, so the list can change after the
 * user returns from another screen. The fragment only configures this state and never reads it
 * back.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import addcard.PaymentMethodsRoute
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseOnboardingFragment
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel as PaymentMethodViewModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.passenger.theme.PassengerAppTheme
import app.ui.getStringResource

class OnboardingPaymentMethodFragment : BaseOnboardingFragment<PaymentMethodViewModel>(
    viewModelClass = PaymentMethodViewModel::class.java
) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded, and the ComposeView built here becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    PaymentMethodsRoute(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Inside with(viewModel), the unqualified calls and state fields resolve against the view
     * model first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            toolbarState.postValue(
                ToolbarModel(
                    toolbarNavigationIconModel = IconModel(
                        resourceId = R.drawable.ic_arrow_left,
                        onClick = { requestDismiss() },
                    )
                )
            )
            setStatus(2)
            // updateOptions runs on the IO dispatcher in the view model's scope, so it continues
            // if this view is destroyed and is cancelled only when the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) { updateOptions() }
            // The primary button carries the skip label and calls onSkip when tapped.
            screenState.postValue(
                PrimaryButtonModel(
                    title = getStringResource(R.string.onboarding_payment_methods_skip_button),
                    onClick = ::onSkip,
                )
            )
        }
    }

    override val usesToolbar get() = true
}
