/*
 * Keeps the signed-in account in memory and records its id in the key-value store. saveAccount
 * caches the account, writes its id as the logged-in user and adds it to the stored set of user
 * ids. getCurrentAccount uses the cache, or else rebuilds the account from the stored ID token
 * without caching it. clearAccount drops only the in-memory copy.
 */
package app.auth2

import account.Account
import app.error.AppError
import source.AccountSource
import state.Result
import state.Status
import storage.KeyValueStore
import token.IdTokenParser

class CurrentAccountSource(
    private val keyValueStore: KeyValueStore,
    private val tokenStore: TokenStore
) : AccountSource {

    private var currentAccount: Account? = null

    override fun saveAccount(account: Account): Status {
        currentAccount = account
        keyValueStore.writeString(
            key = "LOGGED_IN_USER_ID",
            value = account.id,
            uid = null
        )
        // The id set is updated only when the read succeeds; on a failed read, saveAccount still
        // returns Empty. Adding an id that is already stored leaves the set unchanged.
        when (val result = keyValueStore.readStringSet(null)) {
            is Result.Success -> {
                val userIds = result.data.toMutableSet()
                userIds.add(account.id)
                keyValueStore.writeStringSet(null, userIds)
            }
            else -> {}
        }
        return Status.Empty
    }

    override fun getCurrentAccount(): Result<Account> {
        currentAccount?.let {
            return Result.Success(it)
        }
        val result = when(val tokens = tokenStore.getTokens(uid = null)) {
            is Result.Success -> {
                // A token that cannot be parsed gives the same failure as missing tokens.
                IdTokenParser.toAccount(tokens.data.idToken)
                    ?.let { account ->
                        Result.Success(account)
                    }
                    ?: Result.Failure(AppError("Error fetching current account"))
            }
            is Result.Failure -> {
                Result.Failure(AppError("Error fetching current account"))
            }
        }
        return result
    }

    override fun clearAccount(): Status {
        // The stored logged-in id and the id set are left in place.
        currentAccount = null
        return Status.Empty
    }
}
