package source

import android.content.Intent
import domain.auth.DomainAuthRequest
import domain.auth.DomainAuthResult
import state.Status

/**
 * The sign-in flow against the identity provider: starting the authorization request, exchanging
 * the code it returns for tokens, refreshing them, and releasing what the flow holds on a screen.
 */
interface AuthSource {
    suspend fun exchangeAuthCode(intent: Intent?): DomainAuthResult
    suspend fun fetchAuthCode(request: DomainAuthRequest): DomainAuthResult
    suspend fun refresh(refreshToken: String): DomainAuthResult
    fun dispose(contextName: String): Status
}
