/*
 * Reports the names step as outstanding when the stored profile's first and last name fail the
 * name validator, and returns Status.Empty otherwise.
 */
package app.onboarding.stepresult

import app.profile.ProfileRepository
import app.profile.ProfileRepositoryImpl
import profile.name.DefaultNameValidator
import profile.name.NameValidator
import state.Result
import state.Status

class NamesStepCompletionResultUseCase(
    userRepository: ProfileRepositoryImpl,
    nameValidator: DefaultNameValidator
): StepCompletionResultUseCase {
    private val userRepository: ProfileRepository = userRepository
    private val nameValidator: NameValidator = nameValidator

    override suspend fun getStepCompletionResult(): Status {
        val emailResult = userRepository.getProfile(false)
        return if (emailResult is Result.Success) {
            val draft = emailResult.data
            if (nameValidator.isValidName(draft.firstName, draft.lastName)) {
                Status.Empty
            } else {
                // This error carries no AppError, unlike the email step's.
                Status.Error(error = null)
            }
        } else {
            // A failed profile load is treated the same as valid names.
            Status.Empty
        }
    }
}
