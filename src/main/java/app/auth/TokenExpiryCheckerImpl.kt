/*
 * Reports whether the stored ID token has passed its exp claim, wrapping the answer in a Result
 * for callers.
 */
package app.auth

import app.auth2.TokenStore
import app.auth2.TokenRepository as TokenStoreImpl
import app.error.AppError
import app.net.NetUtils
import java.time.ZonedDateTime
import state.Result

class TokenExpiryCheckerImpl(tokenService: TokenStoreImpl) : TokenExpiryChecker {
    private val tokenService: TokenStore = tokenService

    override fun isTokenExpired(): Result<Boolean> {
        return when (val result = tokenService.getTokens(null)) {
            is Result.Success ->
                NetUtils.parseClaims(result.data.idToken)?.exp?.let {
                    // Expired only once now is strictly past exp: with exp 1000, now 1000 gives
                    // false and 1001 gives true. Missing claims or exp give a failure, and a
                    // failed token read loses its original error.
                    val isExpired =
                        ZonedDateTime
                            .now()
                            .toEpochSecond() > it
                    Result.Success(isExpired)
                } ?: Result.Failure(AppError(message = "Token missing expiration."))
            is Result.Failure -> Result.Failure(AppError(message = "Unable to check tokens."))
        }
    }
}
