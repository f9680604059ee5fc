package onboarding.paymentmethod

/**
 * Function-typed wrapper so the dismiss action can be passed where a plain callback is expected.
 */
class RequestDismissReference(
    private val viewModel: OnboardingPaymentMethodViewModel
) : () -> Unit {
    override

    fun invoke() {
        viewModel.requestDismiss()
    }
}
