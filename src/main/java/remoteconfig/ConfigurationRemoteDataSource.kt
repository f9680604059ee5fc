package remoteconfig

import com.belronex.core.data.model.configuration.UrlConfiguration
import state.Result

/**
 * Every call suspends, so callers must run inside a coroutine.
 */
internal interface ConfigurationRemoteDataSource {
    suspend fun isCashEnabled(): Boolean
    suspend fun isCardEnabled(): Boolean
    suspend fun isApplePayEnabled(): Boolean
    /**
     * Only the provider name and the URL configuration can report failure. The flag getters return
     * plain Booleans.
     */
    suspend fun getPaymentProviderName(): Result<String>
    suspend fun isWalletEnabled(): Boolean
    suspend fun isFavouritesEnabled(): Boolean
    suspend fun isScheduledBookingEnabled(): Boolean
    suspend fun isPromoEnabled(): Boolean
    suspend fun isReceiptsEnabled(): Boolean
    suspend fun isLoyaltyEnabled(): Boolean
    suspend fun isSurveyEnabled(): Boolean
    suspend fun getUrlConfiguration(): Result<UrlConfiguration>
}
