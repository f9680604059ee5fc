/*
 * Lists the states an authentication flow can report; only Authenticated carries tokens, and Error
 * may carry an AppError or none, since its error defaults to null.
 */
package domain.auth

import app.error.AppError
import auth.token.DomainTokens

sealed class DomainAuthResult {
    data class Authenticated(val tokens: DomainTokens) : DomainAuthResult()

    object Loading : DomainAuthResult()

    object SignedOut : DomainAuthResult()

    data class Error(val error: AppError? = null) : DomainAuthResult()

    object Cancelled : DomainAuthResult()

    object Unauthenticated : DomainAuthResult()

    object Expired : DomainAuthResult()

    object Verifying : DomainAuthResult()
}
