/*
 * Works like FirstNameChangeHandler for the last name: updates the draft and the field state, then
 * rebuilds the button.
 */
package onboarding

class LastNameChangeHandler(private val viewModel: OnboardingNameViewModel) : (String, Any?) -> Unit {
    override fun invoke(s: String, other: Any?) {
        viewModel.nameForm.lastName = s
        viewModel.lastNameState.value = viewModel.lastNameState.value.copy(value = s)
        viewModel.updateUiState()
    }
}
