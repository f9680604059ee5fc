package app.session

import account.Account
import app.auth2.TokenStore
import app.error.AppError
import state.Result
import token.IdTokenParser

/**
 * The user of the current session, read from the stored ID token.
 */
class SessionProvider(
    private val tokenStore: TokenStore
) {

    /**
     * The account named by the stored ID token; a Failure when no tokens are stored or the ID
     * token cannot be read.
     */
    fun getUserProfile(): Result<Account> =
        when (val tokens = tokenStore.getTokens(null)) {
            is Result.Success -> IdTokenParser.toAccount(tokens.data.idToken)
                ?.let { Result.Success(it) }
                ?: Result.Failure(AppError("No user in the current session"))
            is Result.Failure -> tokens
        }
}
