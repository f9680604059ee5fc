/*
 * Contract for local configuration values; the provider name is typed to always succeed.
 */
package remoteconfig

import state.Result

interface ConfigurationLocalDataSource {
    fun getProviderName(): Result.Success<String>
    fun isPreBookingEnabled(): Boolean?
}
