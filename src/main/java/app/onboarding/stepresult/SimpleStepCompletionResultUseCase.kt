package app.onboarding.stepresult

import app.prefs.SeenPromptStore
import app.prefs.SeenPromptStoreImpl
import app.prompt.PromptVisibility
import state.Status

class SimpleStepCompletionResultUseCase(
    loginStatusProvider: SeenPromptStoreImpl
): StepCompletionResultUseCase {
    private val loginStatusProvider: SeenPromptStore = loginStatusProvider

    /**
     * Seen or dismissed completes the step; any other visibility keeps it open with no message.
     */
    override suspend fun getStepCompletionResult(): Status {
        return when (loginStatusProvider.getPromptVisibility()) {
            is PromptVisibility.Seen, is PromptVisibility.Dismissed -> {
                Status.Empty
            }
            else -> {
                Status.Error(null)
            }
        }
    }
}
