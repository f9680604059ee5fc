package preferences

import app.user.UserProfileRepository
import state.Result
import state.Status

/**
 * The e-mail step's settings: the verification e-mail goes again to the profile's e-mail address.
 */
class EmailPreferencesImpl(private val userProfileRepository: UserProfileRepository) : EmailPreferences {
    override suspend fun fetch(): Status =
        when (val profile = userProfileRepository.getUserProfile(false)) {
            is Result.Success -> userProfileRepository.verifyEmail(profile.data.email)
            is Result.Failure -> Status.Error(profile.error)
        }
}
