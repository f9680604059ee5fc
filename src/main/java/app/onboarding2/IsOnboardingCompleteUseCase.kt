/*
 * Contract for checking, as a suspend call, whether onboarding has finished.
 */
package app.onboarding2

import state.Status

interface IsOnboardingCompleteUseCase {
    suspend fun isOnboardingComplete(): Status
}
