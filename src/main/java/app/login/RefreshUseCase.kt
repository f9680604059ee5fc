/*
 * Declares the contract for refreshing the session with a token.
 */
package app.login

import state.Status

interface RefreshUseCase {
     suspend fun refresh(refreshToken: String?): Status
}
