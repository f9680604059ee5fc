package app.configuration

import com.belronex.core.data.model.configuration.AppConfiguration
import com.belronex.core.data.model.configuration.FeatureFlags
import com.belronex.core.data.model.configuration.LocalSettings
import com.belronex.core.data.model.configuration.Preferences
import com.belronex.core.data.model.configuration.UrlConfiguration
import app.domain.config.DomainUrlConfiguration
import app.error.AppError
import remoteconfig.ConfigurationLocalDataSource
import remoteconfig.ConfigurationRemoteDataSource
import state.Result

class ConfigurationRepositoryImpl(
    private val localDataSource: ConfigurationLocalDataSource,
    private val remoteDataSource: ConfigurationRemoteDataSource
) : ConfigurationRepository {

    override suspend fun getAppConfiguration(): AppConfiguration {
        return remoteDataSource.fetchAppConfiguration()
    }

    override suspend fun saveConfiguration() {
        remoteDataSource.saveConfiguration()
    }

    override suspend fun fetchFeatureFlags(): FeatureFlags {
        return remoteDataSource.fetchFeatureFlags()
    }

    override suspend fun fetchPreferences(): Preferences {
        return remoteDataSource.fetchPreferences()
    }

    override suspend fun getPartnerDeliveryUrlRemote(): Result<DomainUrlConfiguration> {
        // Remote failures pass through unchanged; a success is still turned into a failure when
        // disabled or URL missing.
        return when (val result = remoteDataSource.getPartnerDeliveryUrlRemote()) {
            is Result.Success -> {
                val config = result.data
                // The enabled check comes first, so a disabled config fails even if it carries a
                // valid URL.
                if (!config.isEnabled) Result.Failure(AppError("Feature not enabled"))
                else config.url?.let {
                    // Null and empty URLs give the same failure message, so callers cannot tell
                    // them apart.
                    if (it.isEmpty()) Result.Failure(AppError("URL is empty"))
                    else Result.Success(DomainUrlConfiguration(it, config.iconUrl))
                } ?: Result.Failure(AppError("URL is empty"))
            }

            is Result.Failure -> result
        }
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return remoteDataSource.isDeliveryEnabled()
    }

    override suspend fun isRemoteConfigEnabled(): Boolean {
        return remoteDataSource.isRemoteConfigEnabled()
    }

    /**
     * Only this and clearLocalCache use the local data source.
     */
    override suspend fun getLocalSettings(): LocalSettings {
        return localDataSource.getLocalSettings()
    }

    override suspend fun saveSettings() {
        remoteDataSource.saveSettings()
    }

    override suspend fun sendConfigurationRequest() {
        remoteDataSource.sendConfigurationRequest()
    }

    override suspend fun getUrlConfiguration(): UrlConfiguration {
        return remoteDataSource.getUrlConfiguration()
    }

    override suspend fun clearLocalCache() {
        localDataSource.clearLocalCache()
    }

    override suspend fun updateConfiguration() {
        remoteDataSource.updateConfiguration()
    }

    override suspend fun isPartnerEnabled(): Boolean {
        return remoteDataSource.isPartnerEnabled()
    }
}
