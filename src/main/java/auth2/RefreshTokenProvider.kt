/*
 * Reports Success only when the token store loads tokens and both the refresh token and the ID
 * token are present; a load failure or a missing token gives Failure.
 */
package auth2

import app.auth2.TokenRepository
import app.auth2.TokenStore
import app.util.runIfBothNonNull
import domain.auth.DomainLogoutResult
import state.Result

internal class RefreshTokenProvider(
    tokenStore: TokenStore,
) : TokenProvider {

    private val tokenRepository: TokenStore = tokenStore

    override fun resolveToken(): DomainLogoutResult {
        return when (val tokens = tokenRepository.getTokens(null)) {
            is Result.Success -> {
                val refreshToken = tokens.data.refreshToken
                val idToken = tokens.data.idToken
                // Only the presence of the two tokens matters, not their values; a null from
                // runIfBothNonNull maps to Failure.
                runIfBothNonNull(refreshToken, idToken) { _, _ -> DomainLogoutResult.Success } ?: DomainLogoutResult.Failure
            }
            is Result.Failure -> DomainLogoutResult.Failure
        }
    }
}
