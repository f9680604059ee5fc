/*
 * Reports a delete-account selection as an analytics event through the view model's account use
 * case.
 */
package userprofile

import app.analytics.events.DeleteAccountSelectedEvent

internal class DeleteAccountButtonClickCoroutine(private val viewModel: UserProfileViewModel) {

    suspend fun run() {
        viewModel.accountUseCase.track(DeleteAccountSelectedEvent)
    }
}
