/*
 * Fulfils the contract by forwarding each call to one injected data source and returning that
 * source's answer. Only getLocalSettings and clearLocalCache read the local source; all other
 * members read the remote source. getPartnerDeliveryUrlRemote is the only member that adds logic.
 * It turns a remote partner-delivery configuration into either a URL result or a failure. The
 * class holds no state of its own beyond the two sources, so calls may come in any order.
 */
package app.configuration

import app.domain.config.DomainUrlConfiguration
import app.error.AppError
import remoteconfig.ConfigurationLocalDataSource
import remoteconfig.ConfigurationRemoteDataSource
import state.Result

class ConfigurationRepositoryImpl(
    private val localDataSource: ConfigurationLocalDataSource,
    private val remoteDataSource: ConfigurationRemoteDataSource
) : ConfigurationRepository {

    /**
     * The called source method does not share the repository method's name, here and in most
     * members below, so trace behaviour by the call and not by the name.
     */
    override suspend fun getAppConfiguration(): Boolean {
        return remoteDataSource.isCashEnabled()
    }

    override suspend fun saveConfiguration(): Boolean {
        return remoteDataSource.isPromoCodeEnabled()
    }

    override suspend fun fetchFeatureFlags(): Boolean {
        return remoteDataSource.isCashOnly()
    }

    override suspend fun fetchPreferences(): Boolean {
        return remoteDataSource.isBusinessAccountEnabled()
    }

    override suspend fun getPartnerDeliveryUrlRemote(): Result<DomainUrlConfiguration> {
        return when (val result = remoteDataSource.getPartnerDeliveryConfiguration()) {
            is Result.Success -> {
                val config = result.data
                // The enabled flag is checked before the URL, so a disabled configuration reports
                // "Feature not enabled" even when its URL is also missing.
                if (!config.isEnabled) Result.Failure(AppError("Feature not enabled"))
                else config.url?.let {
                    if (it.isEmpty()) Result.Failure(AppError("URL is empty"))
                    else Result.Success(DomainUrlConfiguration(it, config.iconUrl))
                } ?: Result.Failure(AppError("URL is empty"))
            }

            is Result.Failure -> result
        }
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return remoteDataSource.isPostTripTipsEnabled()
    }

    override suspend fun isRemoteConfigEnabled(): Boolean {
        return remoteDataSource.isDeliveryEnabled()
    }

    override suspend fun getLocalSettings(): Result<String> {
        return localDataSource.getProviderName()
    }

    override suspend fun saveSettings(): Result<String> {
        return remoteDataSource.getDriverJobApplicationUrl()
    }

    override suspend fun sendConfigurationRequest(): Boolean {
        return remoteDataSource.canSkipFlightInfo()
    }

    override suspend fun getUrlConfiguration(): Boolean {
        return remoteDataSource.isPairAndPayEnabled()
    }

    /**
     * The nullable value from the local source is passed through unchanged, with no default.
     */
    override suspend fun clearLocalCache(): Boolean? {
        return localDataSource.isPreBookingEnabled()
    }

    override suspend fun updateConfiguration(): Boolean {
        return remoteDataSource.isGooglePayEnabled()
    }

    override suspend fun isPartnerEnabled(): Boolean {
        return remoteDataSource.isAddressViasFeatureEnabled()
    }
}
