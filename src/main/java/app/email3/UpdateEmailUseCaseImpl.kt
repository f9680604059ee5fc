/*
 * Validates the new email, fetches the profile, sets its email to the validated value and passes
 * it with the default locale's lowercased language tag to updateName, returning that Status.
 */
package app.email3

import app.profile.validation.NameUpdater
import app.util.toLowerCaseLanguageTag
import app.profile.ProfileRepository
import state.Result
import state.Status
import validation.EmailValidator
import java.util.Locale

class UpdateEmailUseCaseImpl(
    private val emailValidator: EmailValidator,
    private val userRepository: ProfileRepository,
    private val profileRepository: NameUpdater
) : UpdateEmailUseCase {

    override suspend fun updateEmail(email: String): Status {
        val locale = Locale.getDefault().toLowerCaseLanguageTag()
        val updatedEmailDraft = when (val updatedEmail = emailValidator.validate(email)) {
            is Result.Success -> updatedEmail.data
            is Result.Error -> return Status.Error(null)
        }

        val emailDraft = when (val fetchedEmail = userRepository.getProfile(false)) {
            is Result.Success -> fetchedEmail.data
            is Result.Error -> return Status.Error(null)
        }.apply {
            // The stored email is the validator's output, not the raw input.
            this.email = updatedEmailDraft
        }

        return profileRepository.updateName(emailDraft, locale)
    }
}
