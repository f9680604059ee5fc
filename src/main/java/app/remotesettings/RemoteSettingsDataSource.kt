/*
 * Contract for loading the app's remote settings, wrapped in a Result.
 */
package app.remotesettings

import com.belronex.core.data.model.configuration.AppRemoteSettings
import state.Result

interface RemoteSettingsDataSource {

    suspend fun fetchRemoteSettings(): Result<AppRemoteSettings>
}
