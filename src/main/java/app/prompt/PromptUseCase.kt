package app.prompt

import state.Result

/**
 * A one-time prompt: tells whether it is to be shown now, and records that the rider has seen it.
 */
interface PromptUseCase {
    /**
     * Success with true when the prompt is to be shown.
     */
    suspend fun shouldShow(): Result<Boolean>

    /**
     * Stores the seen flag of the prompt.
     */
    suspend fun setSeenFlag(value: Any)
}
