/*
 * Declares a suspend-only contract with no arguments on any member: ten return a plain Boolean,
 * two a Result of String, one a Result of DomainUrlConfiguration and one a nullable Boolean.
 */
package app.configuration

import app.domain.config.DomainUrlConfiguration
import state.Result

interface ConfigurationRepository {
    suspend fun getAppConfiguration(): Boolean
    suspend fun saveConfiguration(): Boolean
    suspend fun fetchFeatureFlags(): Boolean
    suspend fun fetchPreferences(): Boolean
    suspend fun getPartnerDeliveryUrlRemote(): Result<DomainUrlConfiguration>
    suspend fun isDeliveryEnabled(): Boolean
    suspend fun isRemoteConfigEnabled(): Boolean
    suspend fun getLocalSettings(): Result<String>
    suspend fun saveSettings(): Result<String>
    suspend fun sendConfigurationRequest(): Boolean
    suspend fun getUrlConfiguration(): Boolean
    /**
     * This is the only nullable return, so each caller has to decide what null means.
     */
    suspend fun clearLocalCache(): Boolean?
    suspend fun updateConfiguration(): Boolean
    suspend fun isPartnerEnabled(): Boolean
}
