/*
 * Fetches the user account from the view model's repository, passing true as the flag.
 */
package userprofile

import app.user.UserAccount
import state.Result

internal class FetchUserAccountCoroutine(private val viewModel: UserProfileViewModel) {

    suspend fun run(): Result<UserAccount> = viewModel.userRepository.fetchUserAccount(true)
}
