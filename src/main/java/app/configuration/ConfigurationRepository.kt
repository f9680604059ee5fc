package app.configuration

import com.belronex.core.data.model.configuration.AppConfiguration
import com.belronex.core.data.model.configuration.FeatureFlags
import com.belronex.core.data.model.configuration.LocalSettings
import com.belronex.core.data.model.configuration.Preferences
import com.belronex.core.data.model.configuration.UrlConfiguration
import app.domain.config.DomainUrlConfiguration
import state.Result

/**
 * Exposes app configuration, flags, preferences and partner delivery settings; most calls go to
 * the remote data source, settings and cache clearing to local.
 */
interface ConfigurationRepository {
    suspend fun getAppConfiguration(): AppConfiguration
    suspend fun saveConfiguration()
    suspend fun fetchFeatureFlags(): FeatureFlags
    suspend fun fetchPreferences(): Preferences
    /**
     * Returns a failure unless the feature is enabled and a non-empty URL is present.
     */
    suspend fun getPartnerDeliveryUrlRemote(): Result<DomainUrlConfiguration>
    suspend fun isDeliveryEnabled(): Boolean
    suspend fun isRemoteConfigEnabled(): Boolean
    suspend fun getLocalSettings(): LocalSettings
    suspend fun saveSettings()
    suspend fun sendConfigurationRequest()
    suspend fun getUrlConfiguration(): UrlConfiguration
    suspend fun clearLocalCache()
    suspend fun updateConfiguration()
    suspend fun isPartnerEnabled(): Boolean
}
