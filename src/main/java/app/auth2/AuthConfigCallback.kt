/*
 * Bridges AppAuth's callback-based configuration fetch into a coroutine: any fetch error is logged
 * under the data source's tag, then the waiting continuation is resumed with the configuration,
 * which may be null.
 */
package app.auth2

import app.logging.Logging
import app.logging.logTag
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

class AuthConfigCallback (val dataSource: AuthDataSource,
    val continuation: Continuation<AuthorizationServiceConfiguration?>) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    override fun onFetchConfigurationCompleted(
        config: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?
    ) {
        if (ex != null) {
            Logging.facade.error(
                dataSource.logTag(),
                "Error fetching authorization service configuration: ${ex.errorDescription}"
            )
        }
        // Resumes on both paths, so the suspended caller is not left waiting after an error.
        continuation.resume(config)
    }
}
