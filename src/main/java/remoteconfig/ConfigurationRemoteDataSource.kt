package remoteconfig

import com.belronex.core.data.model.configuration.UrlConfiguration
import state.Result

/**
 * Every call suspends, so callers must run inside a coroutine.
 */
interface ConfigurationRemoteDataSource {
    suspend fun isGooglePayEnabled(): Boolean
    suspend fun isBusinessAccountEnabled(): Boolean
    suspend fun isCashEnabled(): Boolean
    suspend fun isAddressViasFeatureEnabled(): Boolean
    suspend fun isPostTripTipsEnabled(): Boolean
    suspend fun isPromoCodeEnabled(): Boolean
    suspend fun isPairAndPayEnabled(): Boolean
    suspend fun canSkipFlightInfo(): Boolean
    suspend fun isCashOnly(): Boolean
    suspend fun isDeliveryEnabled(): Boolean
    /**
     * Only the driver job URL and the partner delivery configuration can report failure. The flag
     * getters return plain Booleans.
     */
    suspend fun getDriverJobApplicationUrl(): Result<String>
    suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration>
}
