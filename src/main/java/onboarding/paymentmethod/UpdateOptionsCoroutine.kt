package onboarding.paymentmethod

import app.payment5.SelectableList
import state.Result

class UpdateOptionsCoroutine(
    private val viewModel: OnboardingPaymentMethodViewModel
) {
    suspend fun invoke() {
        // Any result other than Success, error or otherwise, skips the step rather than showing an
        // empty screen.
        val paymentMethodsState = viewModel.fetchPaymentMethods()
        if (paymentMethodsState !is Result.Success<*>) {
            viewModel.runContinueAction()
        } else {
            // postValue because this may run off the main thread.
            viewModel.paymentOptions.postValue(
                viewModel.getPaymentOptions(paymentMethodsState.data as SelectableList)
            )

            // Status is set only after the options are posted.
            viewModel.setStatus(0)
        }
    }
}
