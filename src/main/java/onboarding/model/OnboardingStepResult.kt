package onboarding.model

/**
 * The onboarding step a user has reached: the first step still open, or [Completed] when none is.
 */
sealed class OnboardingStepResult {
    /** The names or the e-mail are still to be given. */
    object WelcomeRequired : OnboardingStepResult()

    /** The terms are still to be agreed to. */
    object ConsentRequired : OnboardingStepResult()

    /** A payment method is still to be added. */
    object PaymentRequired : OnboardingStepResult()

    /** The steps are being checked by an earlier request; the flow waits for its answer. */
    object Pending : OnboardingStepResult()

    /** Every step is done. */
    object Completed : OnboardingStepResult()
}
