/*
 * Contract for asking whether the current token has expired.
 */
package app.auth

import state.Result

interface TokenExpiryChecker {
    fun isTokenExpired(): Result<Boolean>
}
