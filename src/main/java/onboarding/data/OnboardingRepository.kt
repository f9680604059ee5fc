package onboarding.data

import onboarding.model.OnboardingStepResult

/**
 * Tells which onboarding step the signed-in user has reached.
 */
interface OnboardingRepository {
    suspend fun getStepResult(): OnboardingStepResult
}
