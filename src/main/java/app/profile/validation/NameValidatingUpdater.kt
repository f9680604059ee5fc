/*
 * Validates the draft's first and last name before passing the update to UserProfileRepository. An
 * invalid pair returns Status.Error without calling the repository.
 */
package app.profile.validation

import app.error.AppError
import profile.EmailDraft
import state.Status
import app.user.UserProfileRepository
import profile.name.DefaultNameValidator
import profile.name.NameValidator

class NameValidatingUpdater (
    validator: DefaultNameValidator,
    private val updater: UserProfileRepository
): NameUpdater {
    private val validator: NameValidator = validator

    override suspend fun updateName(
        parameters: EmailDraft,
        newName: String?
    ): Status {
        return with(parameters) {
            when {
                // Only firstName and lastName from the draft are checked; newName is passed on
                // unchecked.
                validator.isValidName(firstName, lastName) -> updater.updateUserProfile(this, newName)
                else -> Status.Error(AppError("Error validating user first name and last name"))
            }
        }
    }
}
