/*
 * Turns AppAuth's token-exchange callback into a DomainAuthResult for a suspended coroutine. A
 * response carrying access, refresh and ID tokens resumes with Authenticated; a response missing
 * any of them, or no response at all, is logged and resumes with an Error.
 */
package app.auth2

import app.error.AppError
import auth.token.DomainTokens
import domain.auth.DomainAuthResult
import app.logging.Logging
import app.logging.logTag
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

class CallbackHandler(
    private val dataSource: AuthDataSource,
    private val continuation: Continuation<DomainAuthResult>) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(res: TokenResponse?, ex: AuthorizationException?) {
        if (res != null) {
            val unwrappedTokens = listOf(res.accessToken, res.refreshToken, res.idToken)

            // All three tokens must be present; for example, a response with an access token but
            // no refresh token goes to the else branch.
            if (unwrappedTokens.all { it != null }) {
                // The non-null assertions cannot fail after the check above, and destructuring
                // keeps the order access, refresh, ID.
                val domainTokens = unwrappedTokens.map { it!! }.let { (first, second, third) ->
                    DomainTokens(first, second, third)
                }
                continuation.resume(DomainAuthResult.Authenticated(domainTokens))
            } else {
                Logging.facade.error(dataSource.logTag(), "Missing some tokens after token exchange")
                continuation.resume(DomainAuthResult.Error(AppError("Token exchange error")))
            }
        } else {
            Logging.facade.error(dataSource.logTag(), "Error performing token request")
            // The exception argument is not inspected; only a null response selects this branch.
            continuation.resume(DomainAuthResult.Error(AppError("Code exchange error")))
        }
    }
}
