package source

import account.Account
import state.Result
import state.Status

/**
 * Keeps the account of the signed-in user.
 */
interface AccountSource {
    fun saveAccount(account: Account): Status
    fun getCurrentAccount(): Result<Account>
    fun clearAccount(): Status
}
