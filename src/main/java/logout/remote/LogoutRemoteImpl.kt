package logout.remote

import app.auth2.TokenStore
import com.belronex.core.data.model.auth.Tokens
import state.Status

/**
 * The backend has no logout call: the OAuth tokens it issued are removed from this device's secure
 * storage (storing a null token removes its key), so no later request carries them and the tokens
 * can no longer be read or refreshed.
 */
class LogoutRemoteImpl(
    private val tokenStore: TokenStore
) : LogoutRemote {

    override fun logout(): Status =
        tokenStore.saveTokens(Tokens(accessToken = null, refreshToken = null, idToken = null))
}
