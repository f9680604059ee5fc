/*
 * Declares a suspending contract that returns a user account as a Result.
 */
package app.account

import app.user.UserAccount
import state.Result

interface FetchUserAccountUseCase {
    suspend fun fetchUserAccount(forceRefresh: Boolean): Result<UserAccount>
}
