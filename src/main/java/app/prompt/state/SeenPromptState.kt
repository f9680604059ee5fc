package app.prompt.state

import app.error.AppError

/**
 * Whether the user has already seen a prompt, as read from storage; [Error] when storage could
 * not tell.
 */
sealed class SeenPromptState {

    object Seen : SeenPromptState()

    object NotSeen : SeenPromptState()

    data class Error(val error: AppError) : SeenPromptState()
}
