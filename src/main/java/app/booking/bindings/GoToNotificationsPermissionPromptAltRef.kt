package app.booking.bindings

import app.navigation5.ElnoViaCoordinator

/**
 * Adapter class for invoking a function reference.
 */
internal class GoToNotificationsPermissionPromptAltRef(
    private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
    /**
     * Same target as the other prompt adapter; both must stay calls to this coordinator method.
     */
    override suspend fun invoke() {
        receiver.goToNotificationsPermissionPrompt()
    }
}
