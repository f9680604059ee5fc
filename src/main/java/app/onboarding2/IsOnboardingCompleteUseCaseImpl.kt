/*
 * Reports onboarding completion as a Status by reading the current step result from the
 * repository.
 */
package app.onboarding2

import app.error.AppError
import onboarding.data.OnboardingRepository
import onboarding.data.OnboardingRepositoryImpl
import onboarding.model.OnboardingStepResult
import state.Status

class IsOnboardingCompleteUseCaseImpl(
    onboardingRepository: OnboardingRepositoryImpl,
) : IsOnboardingCompleteUseCase {
    /**
     * Kept as the interface type, though the constructor demands the concrete implementation.
     */
    private val onboardingRepository: OnboardingRepository = onboardingRepository

    override suspend fun isOnboardingComplete(): Status {
        // Only Completed counts; any other step result becomes an Error.
        return when (onboardingRepository.getStepResult()) {
            is OnboardingStepResult.Completed -> Status.Empty
            else -> Status.Error(AppError("Missing required onboarding step."))
        }
    }
}
