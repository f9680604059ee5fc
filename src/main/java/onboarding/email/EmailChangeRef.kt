/*
 * Exposes a view model as a two-argument callback that forwards text and validity to
 * onEmailChange.
 */
package onboarding.email

class EmailChangeRef(private val viewModel: OnboardingEmailViewModel) :
    (String, Any?) -> Unit {
    override fun invoke(value: String, isValid: Any?) =
        viewModel.onEmailChange(value, isValid)
}
