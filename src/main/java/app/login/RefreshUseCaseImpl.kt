/*
 * Refreshes authentication. It uses the given refresh token or, when that is null, the one from
 * the token store. An Authenticated response has its tokens saved to the session store and returns
 * Status.Empty. Every other outcome returns Status.Error.
 */
package app.login

import source.AuthSource as AuthStore
import app.auth2.TokenRepository
import app.auth2.TokenStore
import app.error.AppError
import loginhelper.LoginHelper as SessionStore
import domain.auth.DomainAuthResult
import state.Result
import state.Status

class RefreshUseCaseImpl(
    private val authStore: AuthStore,
    tokenRepository: TokenRepository,
    private val sessionStore: SessionStore
) : RefreshUseCase {
    private val tokenProvider : TokenStore = tokenRepository

    override suspend fun refresh(refreshToken: String?): Status {
        // getTokens is only called when no token was passed. If that call fails or holds no
        // refreshToken, the method returns early with an error.
        val token = refreshToken ?: when(val result = tokenProvider.getTokens(null)) {
            is Result.Success -> result.data.refreshToken
            is Result.Failure -> null
        }
        ?: return Status.Error(AppError("Failed to get refresh token"))

        return when (val result = authStore.refresh(token)) {
            is DomainAuthResult.Authenticated -> {
                // Tokens are saved before Empty is returned. Non-authenticated results save
                // nothing.
                sessionStore.saveSession(result.tokens)
                Status.Empty
            }
            else ->
                Status.Error(AppError("Failed to refresh"))
        }
    }

}
