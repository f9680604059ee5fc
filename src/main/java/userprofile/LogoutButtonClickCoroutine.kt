/*
 * Reports a log-out selection as an analytics event through the view model's account use case.
 */
package userprofile

import app.analytics.events.LogOutSelectedEvent

internal class LogoutButtonClickCoroutine(private val viewModel: UserProfileViewModel) {

    suspend fun run() {
        viewModel.accountUseCase.track(LogOutSelectedEvent)
    }
}
