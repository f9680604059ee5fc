/*
 * Decides whether pairing should be shown. shouldShow always wraps canShow's answer in
 * Result.Success and never returns a Failure. canShow answers true only when the URL configuration
 * check passes and the feature-flag fetch returns false.
 */
package app.pairing2

import app.configuration.ConfigurationRepository
import visibility.ShouldShowUseCase
import state.Result

class ShouldShowPairingUseCase(
    private val configRepository: ConfigurationRepository
) : ShouldShowUseCase {

    override suspend fun shouldShow(): Result<Boolean> {
        return Result.Success(canShow())
    }

    suspend fun canShow():Boolean{
        val urlConfig = configRepository.getUrlConfiguration()
        if(!urlConfig){
            return false
        }
        val flags = configRepository.fetchFeatureFlags()
        if(flags){
            return false
        }

        return true
    }
}
