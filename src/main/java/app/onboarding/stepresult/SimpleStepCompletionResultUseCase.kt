/*
 * Reports a step as outstanding until its prompt has been recorded as seen.
 */
package app.onboarding.stepresult

import app.prefs.SeenPromptStore
import app.prefs.SeenPromptStoreImpl
import app.prompt.state.SeenPromptState as PromptVisibility
import state.Status

class SimpleStepCompletionResultUseCase internal constructor(
    loginStatusProvider: SeenPromptStoreImpl
): StepCompletionResultUseCase {
    private val loginStatusProvider: SeenPromptStore = loginStatusProvider

    override suspend fun getStepCompletionResult(): Status {
        // Seen and a read error both return Status.Empty. NotSeen, and any other subtype through
        // else, returns Status.Error with no AppError.
        return when (loginStatusProvider.getPromptVisibility()) {
            is PromptVisibility.Seen, is PromptVisibility.Error -> {
                Status.Empty
            }
            else -> {
                Status.Error(null)
            }
        }
    }
}
