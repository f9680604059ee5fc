/*
 * Decides whether the email onboarding step is outstanding. It returns Status.Empty when it is
 * not, and Status.Error carrying an AppError when it is. The profile is read first and its email
 * is checked by the validation rule. Only an email that fails the check leads on to the
 * seen-prompt store, so the store is never read when the email passes or when the profile load
 * fails.
 */
package app.onboarding.stepresult

import app.error.AppError
import app.payment.validation.ValidationRule
import app.payment.validation.ValidationRuleImpl
import app.prefs.SeenPromptStore
import app.prefs.SeenPromptStoreImpl
import app.profile.ProfileRepository
import app.profile.ProfileRepositoryImpl
import app.prompt.state.SeenPromptState as PromptVisibility
import state.Result
import state.Status

class EmailStepCompletionResultUseCase internal constructor(
    userRepository: ProfileRepositoryImpl,
    loginStatusProvider: SeenPromptStoreImpl,
    emailValidator: ValidationRuleImpl
): StepCompletionResultUseCase {
    /**
     * The constructor takes concrete implementations, but the fields are typed as their
     * interfaces, so the body only uses interface methods.
     */
    private val userRepository: ProfileRepository = userRepository
    private val emailValidator: ValidationRule = emailValidator
    private val loginStatusProvider: SeenPromptStore = loginStatusProvider

    override suspend fun getStepCompletionResult(): Status {
        val emailResult = userRepository.getProfile(false)
        // A Failure from getProfile returns Status.Empty, so a load error never marks this step as
        // incomplete.
        return when (emailResult) {
            is Result.Success -> {
                val draft = emailResult.data
                if (emailValidator.isValidCountryCode(draft.email)) {
                    Status.Empty
                } else {
                    // Seen returns Status.Empty, while NotSeen and a read error both return
                    // Status.Error, each with its own message.
                    when (loginStatusProvider.getPromptVisibility()) {
                        is PromptVisibility.Error -> {
                            Status.Error(
                                error = AppError(message = "Error verifying if step is complete")
                            )
                        }
                        is PromptVisibility.NotSeen -> {
                            Status.Error(
                                error = AppError(message = "Step is incomplete")
                            )
                        }
                        is PromptVisibility.Seen -> Status.Empty
                    }
                }
            }
            is Result.Failure -> Status.Empty
        }
    }
}
