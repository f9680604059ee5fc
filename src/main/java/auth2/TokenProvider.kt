/*
 * Contract for checking tokens, reporting the outcome as a DomainLogoutResult.
 */
package auth2

import domain.auth.DomainLogoutResult

internal interface TokenProvider {
    fun resolveToken(): DomainLogoutResult
}
