/*
 * Reads and writes the login access, refresh and ID tokens as three separate string entries in
 * secureStorage. getTokens rebuilds a Tokens value from those entries and returns Failure when the
 * refresh or ID token cannot be read. saveTokens writes the three entries that getTokens reads
 * back, under the same keys.
 */
package app.auth2

import app.error.AppError
import app.storage.PreferenceStorage
import app.util.runIfBothNonNull
import com.belronex.core.data.model.auth.Tokens
import state.Result
import state.Status

class TokenRepository(
    private val dataStore: PreferenceStorage,
    private val secureStorage: PreferenceStorage
) : TokenStore {
    override fun getTokens(logTag: String?): Result<Tokens> {
        val accessToken = getString(KEY_LOGIN_ACCESS_TOKEN, logTag)
        // Only the refresh and ID tokens decide success here; accessToken is not passed in, so its
        // absence does not cause Failure.
        val tokens = runIfBothNonNull(
            getString(KEY_LOGIN_REFRESH_TOKEN, logTag),
            getString(KEY_LOGIN_ID_TOKEN, logTag)
        ) { refreshToken, idToken ->
            Tokens(accessToken, refreshToken, idToken)
        }
        return if (tokens != null) Result.Success(tokens)
        else Result.Failure(AppError("Failed to get tokens"))
    }

    /**
     * Writes the three entries one after another and returns Status.Empty whatever the storage
     * calls did.
     */
    override fun saveTokens(tokens: Tokens): Status {
        val accessToken = tokens.accessToken
        val refreshToken = tokens.refreshToken
        val idToken = tokens.idToken

        secureStorage.putString(KEY_LOGIN_ACCESS_TOKEN, accessToken)
        secureStorage.putString(KEY_LOGIN_REFRESH_TOKEN, refreshToken)
        secureStorage.putString(KEY_LOGIN_ID_TOKEN, idToken)

        return Status.Empty
    }

    /**
     * Any non-Success result from storage becomes null, so a missing key and a read error look the
     * same to callers.
     */
    fun getString(key: String, logTag: String?) =
        when (val stringResult = secureStorage.getString(key, logTag)) {
            is Result.Success -> stringResult.data
            else -> null
        }

    /**
     * Changing these keys leaves entries saved under the old names unreadable.
     */
    private companion object {
        const val KEY_LOGIN_ACCESS_TOKEN = "LOGIN_ACCESS_TOKEN"
        const val KEY_LOGIN_REFRESH_TOKEN = "LOGIN_REFRESH_TOKEN"
        const val KEY_LOGIN_ID_TOKEN = "LOGIN_ID_TOKEN"
    }
}
