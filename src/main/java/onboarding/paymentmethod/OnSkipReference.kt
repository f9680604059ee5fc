package onboarding.paymentmethod

import app.analytics.events3.OnboardingPaymentMethodsSkipSelectedEvent
import androidx.lifecycle.viewModelScope
import app.ui.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Skip handler: records the skip, then completes the step without saving a payment method.
 */
class OnSkipReference(
    private val viewModel: OnboardingPaymentMethodViewModel
) : () -> Unit {
    override

    fun invoke() {
        viewModel.trackAsync(viewModel.analytics, OnboardingPaymentMethodsSkipSelectedEvent)
        // runContinueAction suspends, so it needs a coroutine; tracking is fired first.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.runContinueAction()
        }
    }
}
