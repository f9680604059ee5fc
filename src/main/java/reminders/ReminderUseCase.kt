package reminders

import app.configuration.ConfigurationRepository
import app.storage.PreferenceStorage
import pickuptime.PickupTimeStore
import userprofile.UserProfileUseCase

/**
 * Reminders of an upcoming ride, from the stored settings, the user's profile, the pickup time
 * and the remote configuration.
 */
class ReminderUseCase(
    private val preferences: PreferenceStorage,
    private val userProfileUseCase: UserProfileUseCase,
    private val pickupTimeStore: PickupTimeStore,
    private val configurationRepository: ConfigurationRepository,
)
