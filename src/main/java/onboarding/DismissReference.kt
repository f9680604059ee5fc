/*
 * A callable object that forwards each invocation to the view model's requestDismiss.
 */
package onboarding

class DismissReference(private val viewModel: OnboardingNameViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
