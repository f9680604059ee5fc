package onboarding2

/** Opens the onboarding terms link. */
class OpenUrlAction internal constructor(private val viewModel: OnboardingTermsViewModel) :
    () -> Unit {
    /**
     * The URL is read from urlProvider on each invoke, not at construction.
     */
    override fun invoke(): Unit = viewModel.openUrlCallback.invoke(viewModel.urlProvider.url)
}
