package loginhelper

import app.auth2.CurrentAccountSource
import app.auth2.TokenStore
import auth.token.DomainTokens
import com.belronex.core.data.model.auth.Tokens
import state.Result
import state.Status

/**
 * Keeps what signing in leaves behind: the tokens of the session and the account they name.
 */
class LoginHelper(
    private val tokenRepository: TokenStore,
    private val accountRepository: CurrentAccountSource
) {

    /**
     * True when tokens of an earlier sign-in are stored for the current user.
     */
    fun hasSession(): Boolean = tokenRepository.getTokens(null) is Result.Success

    /**
     * Stores the tokens of a new sign-in and drops the account cached from an earlier one, so the
     * current account is read again from the new ID token.
     */
    fun saveSession(tokens: DomainTokens): Status {
        val status = tokenRepository.saveTokens(
            Tokens(tokens.accessToken, tokens.refreshToken, tokens.idToken)
        )
        accountRepository.clearAccount()
        return status
    }
}
