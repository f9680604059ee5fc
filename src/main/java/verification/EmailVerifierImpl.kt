package verification

import app.auth2.TokenRepository
import app.auth2.TokenStore
import app.error.AppError
import app.net.NetUtils
import email.EmailVerifier
import state.Result

/**
 * Reads whether the passenger's e-mail address is verified from the session's ID token, whose
 * email_verified claim the sign-in server sets.
 */
class EmailVerifierImpl(tokenRepository: TokenRepository) : EmailVerifier {
    private val tokenStore: TokenStore = tokenRepository

    /**
     * A token that cannot be read, or that carries no email_verified claim, answers a failure.
     */
    override suspend fun verify(): Result<Boolean> =
        when (val tokens = tokenStore.getTokens(null)) {
            is Result.Success ->
                NetUtils.parseClaims(tokens.data.idToken)?.email_verified
                    ?.let { Result.Success(it) }
                    ?: Result.Failure(AppError(message = "The token carries no e-mail verification."))
            is Result.Failure -> Result.Failure(AppError(message = "Unable to read the tokens."))
        }
}
