package reminders

import app.configuration.ConfigurationRepository
import app.domain.ResultUseCase
import app.storage.PreferenceStorage
import pickuptime.PickupTimeStore
import state.Result
import userprofile.UserProfileUseCase

/**
 * Reminders of an upcoming ride, from the stored settings, the user's profile, the pickup time
 * and the remote configuration. The offer screen keeps its price-update flag through it: a yes/no
 * stored in the settings, no until it is first set.
 */
class ReminderUseCase(
    private val preferences: PreferenceStorage,
    private val userProfileUseCase: UserProfileUseCase,
    private val pickupTimeStore: PickupTimeStore,
    private val configurationRepository: ConfigurationRepository,
) : ResultUseCase<Boolean> {

    override suspend fun execute(): Result<Boolean> =
        when (val stored = preferences.getBoolean(PRICE_UPDATE_FLAG_KEY, LOG_TAG)) {
            is Result.Success -> stored
            is Result.Failure -> Result.Success(false)
        }

    override suspend fun update(value: Boolean) {
        preferences.putBoolean(PRICE_UPDATE_FLAG_KEY, LOG_TAG, value)
    }

    private companion object {
        const val PRICE_UPDATE_FLAG_KEY = "price_update_flag"
        const val LOG_TAG = "ReminderUseCase"
    }
}
