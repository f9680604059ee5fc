/*
 * Changes the user's locale by loading the profile, setting the new locale on the loaded object,
 * and uploading that object back through the name updater, whose Status is returned as is.
 */
package locale

import app.profile.validation.NameUpdater
import app.profile.validation.NameValidatingUpdater
import java.util.Locale
import app.profile.ProfileRepository
import app.profile.ProfileRepositoryImpl
import state.Result
import state.Status

internal class LocaleUpdaterImpl(
    userProfileGateway: ProfileRepositoryImpl,
    profileUploader: NameValidatingUpdater,
) : LocaleUpdater {

    private val userProfileGateway: ProfileRepository = userProfileGateway
    private val profileUploader: NameUpdater = profileUploader

    override suspend fun updateLocale(newLocale: Locale): Status {
        // A failed load skips the upload and returns Status.Error with a null argument.
        return when (val result = userProfileGateway.getProfile(false)) {
            is Result.Success -> {
                val emailDraft = result.data
                emailDraft.locale = newLocale
                profileUploader.updateName(emailDraft, null)
            }
            is Result.Failure -> Status.Error(null)
        }
    }
}
