/*
 * Runs an OpenID Connect sign-in with the AppAuth library and turns each outcome into a
 * DomainAuthResult. fetchAuthCode loads the issuer's discovery document, builds an authorization
 * request and launches it from the current activity. The result intent is later handed to
 * exchangeAuthCode, which either swaps the returned code for tokens or maps the returned error to
 * a result. refresh sends a refresh-token grant against a freshly fetched configuration. One
 * AuthorizationService is built lazily from the current activity and cached with that activity's
 * class name, so dispose releases it only for a matching name; library callbacks resume the
 * suspended callers through continuations handed to AuthConfigCallback and CallbackHandler.
 */
package app.auth2

import app.lifecycle.getCurrentActivity
import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import androidx.core.os.LocaleListCompat
import app.di.TrueSupplier
import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import app.logging.Logger
import app.logging.Logging
import domain.auth.DomainAuthRequest
import domain.auth.DomainAuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationException.AuthorizationRequestErrors
import net.openid.appauth.AuthorizationException.GeneralErrors
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.TokenRequest
import org.json.JSONException
import source.AuthSource
import state.Status
import app.logging.LogTag
import java.util.LinkedHashMap

class AuthDataSource(
    private val activityProvider: ActivityLifecycleTracker,
    shouldShowLoginPrompt: TrueSupplier
) : AuthSource {

    /**
     * Simple class name of the activity the cached service was built from; dispose compares
     * against it.
     */
    private var contextName: String? = null
    private var authService: AuthorizationService? = null
    /**
     * Set from the last intent passed to exchangeAuthCode and read by its branch selection; a
     * non-null response outranks any exception.
     */
    private var authResponse: AuthorizationResponse? = null
    private var authException: AuthorizationException? = null

    /**
     * Consulted only when a request carries a prompt; returning false leaves the prompt off the
     * request.
     */
    private val shouldShowLoginPrompt: () -> Boolean = shouldShowLoginPrompt
    private val clientId: String = "CLIENT_ID_PLACEHOLDER"
    /**
     * Base issuer URI, read from the "auth.issuer.url" system property when set; the discovery
     * path is appended in fetchServiceConfiguration.
     */
    private val issuerUri: Uri = System.getProperty("auth.issuer.url", "https://accounts.rideapp.example").toUri()
    /**
     * Used only for new authorization requests; the code exchange reuses the redirect URI stored
     * in the returned request.
     */
    private val redirectUri: Uri = "com.example.rideapp://oauth-callback".toUri()

    /**
     * Returns the cached service, or builds one from the current activity and records that
     * activity's name; with no activity it returns null and nothing is cached.
     */
    @VisibleForTesting
    fun getAuthService(): AuthorizationService? {
        authService?.let {
            return it
        }
        return activityProvider.getCurrentActivity()
            ?.let {
                contextName = it::class.java.simpleName
                AuthorizationService(it)
            }
            .also {
                authService = it
            }
    }

    /**
     * Parses the AppAuth result extras from the intent, then resolves with a token exchange result
     * or an outcome chosen from the error.
     */
    override suspend fun exchangeAuthCode(intent: Intent?): DomainAuthResult {
        intent?.let {
            authResponse = if (it.hasExtra(
                    EXTRA_AUTH_RESPONSE
                )
            ) {
                try {
                    AuthorizationResponse.jsonDeserialize(it.getStringExtra(EXTRA_AUTH_RESPONSE)!!)
                } catch (e: JSONException) {
                    // Malformed JSON is thrown to the caller as IllegalArgumentException instead
                    // of being returned as a DomainAuthResult.
                    throw IllegalArgumentException("Intent contains malformed auth response", e)
                }
            } else {
                null
            }
            authException = if (it.hasExtra(
                    EXTRA_AUTH_EXCEPTION
                )
            ) {
                try {
                    AuthorizationException.fromJson(
                        it.getStringExtra(EXTRA_AUTH_EXCEPTION)!!
                    )
                } catch (e: JSONException) {
                    throw IllegalArgumentException("Intent contains malformed exception data", e)
                }
            } else {
                null
            }
        } ?: run {
            authException = null
        }
        // Each branch resumes the continuation once; the response branch does so later, through
        // the token request callback.
        return suspendCoroutine<DomainAuthResult> { cont ->
            when {
                authResponse != null -> {
                    val request = authResponse!!.request
                    // A response without a code throws IllegalStateException out of this suspend
                    // call instead of resuming with an Error.
                    val authCode = checkNotNull(authResponse!!.authorizationCode) {
                        "authorizationCode not available for exchange request"
                    }

                    // Configuration and client id come from the original authorization request,
                    // not from this class's fields.
                    val builder = TokenRequest.Builder(request.configuration, request.clientId)

                    builder.setGrantType(GRANT_TYPE_AUTHORIZATION_CODE)

                    val redirectUri = request.redirectUri
                    builder.setRedirectUri(redirectUri)

                    // The PKCE verifier is optional; when present it is checked before sending,
                    // and a malformed one makes the library throw.
                    val codeVerifier = request.codeVerifier
                    if (codeVerifier != null) {
                        CodeVerifierUtil.checkCodeVerifier(codeVerifier)
                    }
                    builder.setCodeVerifier(codeVerifier)

                    builder.setAuthorizationCode(authCode)

                    builder.setAdditionalParameters(emptyMap())

                    val scope = request.scope
                    // An empty scope string is sent as null, so no scope parameter goes into the
                    // token request.
                    builder.setScope(if (scope.isNullOrEmpty()) null else scope)

                    performCodeExchange(cont, builder.build())
                }

                // Compared by AppAuth's exception equality, which matches on error type and code.
                authException == GeneralErrors.USER_CANCELED_AUTH_FLOW -> {
                    Logging.facade.debug(
                        LogTag.of(this@AuthDataSource),
                        "User cancelled request",
                        authException
                    )
                    cont.resume(DomainAuthResult.Verifying)
                }

                authException == AuthorizationRequestErrors.INVALID_REQUEST -> {
                    Logging.facade.warn(
                        LogTag.of(this@AuthDataSource),
                        "Invalid authorization request",
                        authException
                    )

                    // The error text from the server selects the result; any text not listed here
                    // becomes a generic Error.
                    when (authException?.error) {
                        "Corporation Does Not Exist" -> {
                            cont.resume(DomainAuthResult.SignedOut)
                        }

                        "Too Many Attempts" -> {
                            cont.resume(DomainAuthResult.Expired)
                        }

                        "Challenge Expired" -> {
                            cont.resume(DomainAuthResult.Loading)
                        }

                        else -> {
                            // Unknown error
                            cont.resume(DomainAuthResult.Error(AppError("Invalid request code exchange error")))
                        }
                    }
                }

                // Neither a response nor an error was found in the intent.
                authException == null -> {
                    cont.resume(DomainAuthResult.Cancelled)
                }

                else -> {
                    Logging.facade.warn(
                        LogTag.of(this@AuthDataSource),
                        "Unknown authorization error.",
                        authException
                    )
                    cont.resume(DomainAuthResult.Error(AppError("Unknown code exchange error")))
                }
            }
        }
    }

    /**
     * Resolves to Unauthenticated once the browser request has been launched; the real outcome
     * arrives later as an activity result and goes through exchangeAuthCode.
     */
    override suspend fun fetchAuthCode(request: DomainAuthRequest): DomainAuthResult {
        // Suspends until discovery finishes; a null configuration returns Error before any service
        // is created.
        val serviceConfig = suspendCoroutine<AuthorizationServiceConfiguration?> {
            fetchServiceConfiguration(cont = it)
        } ?: run {
            return DomainAuthResult.Error(AppError("Service Configuration not found"))
        }
        val authService = getAuthService() ?: run {
            Logger.LoggerShortcuts.error(
                LogTag.of(this@AuthDataSource),
                "Error initializing authorization service"
            )
            return DomainAuthResult.Error(AppError("Service initialization error"))
        }
        val builder: AuthorizationRequest.Builder =
            AuthorizationRequest.Builder(
                serviceConfig,
                clientId,
                request.responseType,
                redirectUri
            )
        request.scopes?.let {
            builder.setScopes(*it.toTypedArray())
        }

        // Joins the preferred locales into one space-separated tag list, e.g. en-US and fr-FR give
        // "en-US fr-FR"; the trim removes the final space, and an empty list gives an empty
        // string.
        val uiLocales = LocaleListCompat.getAdjustedDefault().run {
            var uiLocalesValue = ""
            for (i in 0 until size()) {
                uiLocalesValue = StringBuilder(uiLocalesValue)
                    .append(get(i)?.toLanguageTag())
                    .append(' ')
                    .toString()
            }
            uiLocalesValue.trim()
        }
        builder.setUiLocales(uiLocales)

        // Copying into a LinkedHashMap keeps the caller's parameter order.
        val additionalParams = LinkedHashMap<String, String>()
        request.additionalParams?.let {
            additionalParams.putAll(it)
        }
        builder.setAdditionalParameters(additionalParams)

        request.prompt?.let {
            if (shouldShowLoginPrompt()) {
                builder.setPrompt(it)
            }
        }
        val authRequest = builder.build()

        // The Custom Tabs intent is wrapped by the service into the intent that opens the
        // authorization page.
        val customTabsIntent = authService.createCustomTabsIntentBuilder().build()
        val intentHostActivity: Intent =
            authService.getAuthorizationRequestIntent(authRequest, customTabsIntent)

        // The activity is looked up again here, so it can differ from the one the cached service
        // was built from.
        val currentActivity = activityProvider.getCurrentActivity()

        return currentActivity?.let {
            // The launching activity can recognise this result by this request code.
            val requestCode = TOKEN_RESPONSE_REQUEST_CODE
            it.startActivityForResult(intentHostActivity, requestCode)
            DomainAuthResult.Unauthenticated
        } ?: run {
            Logger.LoggerShortcuts.error(
                LogTag.of(this@AuthDataSource),
                "Missing activity context to start authorization request"
            )
            DomainAuthResult.Error(AppError("Missing context to start request"))
        }
    }

    /**
     * Fetches the discovery document again on every call before building the refresh grant.
     */
    override suspend fun refresh(refreshToken: String): DomainAuthResult {
        val config = suspendCoroutine<AuthorizationServiceConfiguration?> {
            fetchServiceConfiguration(cont = it)
        } ?: return DomainAuthResult.Error(AppError("Service Configuration not found"))
        return suspendCoroutine { cont ->
            when {
                // An empty token resolves at once with an Error, and no request is sent.
                refreshToken.isNotEmpty() -> {
                    val builder = TokenRequest.Builder(config, clientId)
                    builder.setRefreshToken(refreshToken)
                    builder.setGrantType(GRANT_TYPE_REFRESH_TOKEN)
                    performCodeExchange(cont, builder.build())
                }
                else -> {
                    cont.resume(DomainAuthResult.Error(AppError("Refresh token is empty")))
                }
            }
        }
    }

    /**
     * Only a name equal to the cached one disposes the service; any other name, or no cached
     * service, returns Empty unchanged.
     */
    override fun dispose(contextName: String): Status {
        authService?.let {
            if (contextName == this.contextName) {
                try {
                    it.dispose()
                    this.contextName = null
                    authService = null
                    Logger.LoggerShortcuts.debug(
                        LogTag.of(this@AuthDataSource),
                        "Disposed authorization service with context from: $contextName"
                    )
                } catch (ex: Exception) {
                    Logging.facade.warn(
                        LogTag.of(this@AuthDataSource),
                        "Something went wrong disposing authorization service",
                        ex
                    )
                    // On failure the cached service and its name are kept.
                    return Status.Error(AppError("Failed to dispose auth service"))
                }
            }
        }
        return Status.Empty
    }

    @VisibleForTesting
    fun fetchServiceConfiguration(cont: Continuation<AuthorizationServiceConfiguration?>) {
        val callback = AuthConfigCallback(
            this@AuthDataSource,
            cont
        )
        AuthorizationServiceConfiguration.fetchFromUrl(
            issuerUri.buildUpon()
                .appendPath(".well-known")
                .appendPath("openid-configuration")
                .build(), callback
        )
    }

    @VisibleForTesting
    fun performCodeExchange(
        cont: Continuation<DomainAuthResult>,
        request: TokenRequest
    ) {
        getAuthService()?.let {
            val callback = CallbackHandler(
                this@AuthDataSource,
                cont
            )
            it.performTokenRequest(request, callback)
        } ?: run {
            Logger.LoggerShortcuts.error(
                LogTag.of(this@AuthDataSource),
                "Error initializing authorization service"
            )
            cont.resume(DomainAuthResult.Error(AppError("Service initialization error")))
            return
        }
    }

    private companion object {
        /**
         * Intent extra keys that hold the JSON form of the AppAuth response and exception.
         */
        const val EXTRA_AUTH_RESPONSE = "net.openid.appauth.AuthorizationResponse"
        const val EXTRA_AUTH_EXCEPTION = "net.openid.appauth.AuthorizationException"
        const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        /**
         * Request code passed to startActivityForResult for the authorization page.
         */
        const val TOKEN_RESPONSE_REQUEST_CODE = 444
    }
}
