/*
 * Outcome of a logout attempt, either success or failure, with no further detail.
 */
package domain.auth

sealed class DomainLogoutResult {
    object Success : DomainLogoutResult()
    object Failure : DomainLogoutResult()
}
