/*
 * Intercepts every outgoing OkHttp request to add the stored access token as a bearer
 * Authorization header and to keep that token fresh. Control runs in a fixed order: first check
 * the resolved credential status, then refresh early if the token is expired, then send the
 * request, then on a 401 refresh once and retry. Both refresh steps lock on this instance, so
 * requests sharing the interceptor refresh one at a time. Suspend calls are bridged with
 * runBlocking, which blocks the OkHttp calling thread until they finish.
 */
package auth

import auth2.TokenProvider as CredentialStore
import auth2.RefreshTokenProvider as CredentialStoreImpl
import domain.auth.DomainLogoutResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logout.LogoutUseCase
import logout.LogoutUseCaseImpl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import reason.LogoutReason
import app.login.RefreshUseCase as TokenRefresher
import app.login.RefreshUseCaseImpl as TokenRefresherImpl
import app.auth.TokenExpiryChecker as SessionStore
import app.auth.TokenExpiryCheckerImpl as SessionStoreImpl
import state.Result
import app.auth2.TokenStore
import app.auth2.TokenRepository as TokenStoreImpl

internal class AuthInterceptor(
    tokenStore: TokenStoreImpl,
    sessionStore: SessionStoreImpl,
    credentialStore: CredentialStoreImpl,
    tokenRefresher: TokenRefresherImpl,
    logoutUseCase: LogoutUseCaseImpl
) : Interceptor {

    /**
     * Each field holds the constructor argument under its interface type, so the class body only
     * uses interface members.
     */
    private val tokenStore: TokenStore = tokenStore
    private val sessionStore: SessionStore = sessionStore
    private val credentialStore: CredentialStore = credentialStore
    private val tokenRefresher: TokenRefresher = tokenRefresher
    private val logoutUseCase: LogoutUseCase = logoutUseCase

    override fun intercept(chain: Interceptor.Chain): Response {
        // Only a Failure result stops the request; any other result carries on to the refresh
        // check.
        val status = credentialStore.resolveToken()

        // 1️⃣ keine Online-Session
        if (status is DomainLogoutResult.Failure) {

            runBlocking(Dispatchers.IO) {
                logoutUseCase.logout(LogoutReason.Unauthorized)
            }

            // The 401 is built locally and chain.proceed is never called, so no network request is
            // made; the body is empty with no media type.
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(401)
                .message("Not authenticated.")
                .body("".toResponseBody(null))
                .build()
        }

        // Passing null means only the stored expiry check decides whether to refresh here.
        synchronized(this) {

            // 2️⃣ Proaktiver Refresh
            if (needsRefresh(null)) {
                runBlocking(Dispatchers.IO) {
                    tokenRefresher.refresh(null)
                }
            }
        }

        // The token is read after any refresh, so it is the refreshed one; a null or empty token
        // sends the request without a header.
        val originalRequest = chain.request()
        val response = chain.proceed(
            withAuthorization(originalRequest, currentAccessToken())
        )

        // Threads that received a 401 wait here and each runs its own refresh in turn.
        synchronized(this) {

            // 3️⃣ Reaktiver Refresh (401)
            if (response.code == 401) {
                runBlocking(Dispatchers.IO) {
                    tokenRefresher.refresh(null)
                }

                val retryToken = currentAccessToken()
                if (retryToken != null) {
                    val retryRequest = withAuthorization(originalRequest, retryToken)
                    // The first response is closed before proceeding again, which frees its body
                    // and connection.
                    response.close()
                    val retried = chain.proceed(retryRequest)

                    // A second 401 logs out, but the retried response is still returned to the
                    // caller.
                    if (retried.code == 401) {
                        runBlocking(Dispatchers.IO) { logoutUseCase.logout(LogoutReason.Unauthorized) }
                    }
                    return retried
                }

                // Without a token there is no retry; the original 401 response is returned
                // unclosed.
                runBlocking(Dispatchers.IO) { logoutUseCase.logout(LogoutReason.Unauthorized) }
            }

            // 4️⃣ Normaler Pfad
            return response
        }
    }

    /**
     * Returns the same instance when the token is missing; otherwise a copy whose Authorization
     * header is replaced, e.g. token abc gives "Bearer abc".
     */
    fun withAuthorization(
        request: Request,
        accessToken: String?
    ): Request {

        if (accessToken.isNullOrEmpty()) return request

        return request.newBuilder()
            .header(
                name = "Authorization",
                value = "Bearer $accessToken"
            )
            .build()
    }

    fun currentAccessToken(): String? =
        when (val token = tokenStore.getTokens(null)) {
            is Result.Success -> token.data.accessToken
            is Result.Failure -> null
        }

    /**
     * A failed expiry check counts as not expired, so it never triggers a refresh on its own.
     */
    fun needsRefresh(response: Response?): Boolean =
        response?.code == 401 ||
                when (val expired = sessionStore.isTokenExpired()) {
                    is Result.Success -> expired.data
                    is Result.Failure -> false
                }
}
