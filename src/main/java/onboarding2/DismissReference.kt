package onboarding2

/** Function reference responsible for triggering onboarding terms dismissal. */
class DismissReference internal constructor(private val viewModel: OnboardingTermsViewModel) :
    () -> Unit {
    /**
     * Goes through requestDismiss, so no submit side effects run.
     */
    override fun invoke() = viewModel.requestDismiss()
}
