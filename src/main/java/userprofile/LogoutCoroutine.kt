/*
 * Logs the session out, passing null, and records the success or failure event according to
 * whether the returned status is Empty or Error.
 */
package userprofile

import app.analytics.events.LogOutFailedEvent
import app.analytics.events.LogOutSucceededEvent
import state.Status

internal class LogoutCoroutine(private val viewModel: UserProfileViewModel) {

    suspend fun run() {
        when (viewModel.sessionStore.logout(null)) {
            is Status.Empty -> viewModel.accountUseCase.track(LogOutSucceededEvent)
            is Status.Error -> viewModel.accountUseCase.track(LogOutFailedEvent)
        }
    }
}
