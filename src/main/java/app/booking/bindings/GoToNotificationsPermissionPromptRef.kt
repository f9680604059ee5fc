package app.booking.bindings

import app.navigation5.ElnoViaCoordinator

/**
 * Adapter class for invoking a function reference.
 */
internal class GoToNotificationsPermissionPromptRef(
    private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
    /**
     * Must be called from a coroutine because the coordinator's prompt navigation is a suspend
     * call.
     */
    override suspend fun invoke() {
        receiver.goToNotificationsPermissionPrompt()
    }
}
