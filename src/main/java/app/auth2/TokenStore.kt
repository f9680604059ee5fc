/*
 * Reads and saves the signed-in user's tokens, by optional uid.
 */
package app.auth2

import com.belronex.core.data.model.auth.Tokens
import state.Result
import state.Status

interface TokenStore {
    fun getTokens(uid: String?): Result<Tokens>
    fun saveTokens(tokens: Tokens): Status
}
