/*
 * Exposes a view model as a no-argument function that forwards to requestDismiss.
 */
package onboarding.email

class DismissRef(private val viewModel: OnboardingEmailViewModel) : () -> Unit {
    override fun invoke() = viewModel.requestDismiss()
}
