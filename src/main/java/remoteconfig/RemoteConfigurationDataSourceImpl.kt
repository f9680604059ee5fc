/*
 * Answers feature-flag and URL queries from one remote settings object, loaded through the
 * injected remote source on first use and then reused. Every boolean query goes through
 * fetchRemoteSettings and turns a failed load into false, so a fetch error switches the feature
 * off instead of surfacing. The two URL getters return a Result instead, and a failed load and an
 * absent value give the same Failure. The only shared state is the cached settings field, and the
 * queries can be called in any order.
 */
package remoteconfig

import app.error.AppError
import com.belronex.core.data.model.configuration.UrlConfiguration
import com.belronex.core.data.model.configuration.toUrlConfiguration
import state.Result

class RemoteConfigurationDataSourceImpl(
    private val remoteSource: app.remotesettings.RemoteSettingsDataSource,
) : ConfigurationRemoteDataSource {
    /**
     * Stays null until a fetch succeeds and is never cleared afterwards, so later changes on the
     * remote side are not seen by this instance.
     */
    private var cachedSettings: com.belronex.core.data.model.configuration.AppRemoteSettings? = null

    /**
     * The boolean queries below share one shape: read a single field on success and return false
     * on failure.
     */
    override suspend fun isGooglePayEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.paymentMethodSettings.isGooglePayEnabled
            is Result.Failure -> false
        }

    override suspend fun isBusinessAccountEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.paymentMethodSettings.isBusinessAccountEnabled
            is Result.Failure -> false
        }

    override suspend fun isCashEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.paymentMethodSettings.isCashEnabled
            is Result.Failure -> false
        }

    override suspend fun isAddressViasFeatureEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.isAddressViasFeatureEnabled
            is Result.Failure -> false
        }

    override suspend fun isPostTripTipsEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.isPostTripTipsFeatureEnabled
            is Result.Failure -> false
        }

    override suspend fun isPromoCodeEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.isPromoCodeEnabled
            is Result.Failure -> false
        }

    override suspend fun isPairAndPayEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.isPairAndPayFeatureEnabled
            is Result.Failure -> false
        }

    override suspend fun canSkipFlightInfo(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.airportPickupSettings.canSkip
            is Result.Failure -> false
        }

    /**
     * The flag is inverted here. A credit card flag of false gives true, and true gives false. A
     * failed load also gives false, so callers treat a fetch error as cards being allowed.
     */
    override suspend fun isCashOnly(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> !result.data.paymentMethodSettings.isCreditCardEnabled
            is Result.Failure -> false
        }

    override suspend fun isDeliveryEnabled(): Boolean =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.deliverySettings.isEnabled
            is Result.Failure -> false
        }

    /**
     * A null URL and a failed fetch both produce the same "URL is empty" failure, so callers
     * cannot tell them apart.
     */
    override suspend fun getDriverJobApplicationUrl(): Result<String> =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.driverJobApplicationUrl?.let { Result.Success(it) } ?: Result.Failure(AppError("URL is empty"))
            is Result.Failure -> Result.Failure(AppError("URL is empty"))
        }

    /**
     * A present partner delivery setting is converted with toUrlConfiguration. An absent one fails
     * like the driver URL above.
     */
    override suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration> =
        when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.partnerDeliverySettings?.let { Result.Success(it.toUrlConfiguration()) } ?: Result.Failure(AppError("URL is empty"))
            is Result.Failure -> Result.Failure(AppError("URL is empty"))
        }

    // Settings are fetched once and served from the cache afterwards.
    private suspend fun fetchRemoteSettings(): Result<com.belronex.core.data.model.configuration.AppRemoteSettings> {
        // A cached value short-circuits the remote call and is wrapped in a new Success.
        cachedSettings?.let { return Result.Success(it) }
        // Failures are never cached, so the next query after a failed fetch tries the remote
        // source again.
        return when (val result = remoteSource.fetchRemoteSettings()) {
            is Result.Success -> {
                // The cache is filled only on success.
                cachedSettings = result.data
                Result.Success(result.data)
            }

            is Result.Failure -> Result.Failure(AppError("Failed to fetch ui settings"))
        }
    }
}
