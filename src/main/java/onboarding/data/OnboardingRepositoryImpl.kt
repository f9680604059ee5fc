package onboarding.data

import app.onboarding.stepresult.StepCompletionResultUseCase
import kotlinx.coroutines.sync.Mutex
import onboarding.model.OnboardingStepResult
import state.Status

/**
 * Checks the onboarding steps in the order the flow shows them and reports the first one still
 * open: the names and the e-mail (the welcome steps), then the terms, then the payment method.
 */
class OnboardingRepositoryImpl(
    private val namesStep: StepCompletionResultUseCase,
    private val emailStep: StepCompletionResultUseCase,
    private val consentStep: StepCompletionResultUseCase,
    private val paymentMethodStep: StepCompletionResultUseCase
) : OnboardingRepository {

    /** Held while the steps are being checked. */
    private val checking = Mutex()

    /**
     * While an earlier call is still checking the steps, a second one answers
     * [Pending][OnboardingStepResult.Pending] at once: the first call's answer routes the flow.
     */
    override suspend fun getStepResult(): OnboardingStepResult {
        if (!checking.tryLock()) return OnboardingStepResult.Pending
        try {
            return when {
                namesStep.getStepCompletionResult() is Status.Error ||
                    emailStep.getStepCompletionResult() is Status.Error ->
                    OnboardingStepResult.WelcomeRequired
                consentStep.getStepCompletionResult() is Status.Error ->
                    OnboardingStepResult.ConsentRequired
                paymentMethodStep.getStepCompletionResult() is Status.Error ->
                    OnboardingStepResult.PaymentRequired
                else -> OnboardingStepResult.Completed
            }
        } finally {
            checking.unlock()
        }
    }
}
