/*
 * Common contract for each onboarding step's completion check, which returns a Status.
 */
package app.onboarding.stepresult

import state.Status

interface StepCompletionResultUseCase {
    suspend fun getStepCompletionResult(): Status
}
