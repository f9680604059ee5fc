/*
 * Handles first-name edits by storing the text in the draft and the field state, then rebuilding
 * the button; the second argument is ignored.
 */
package onboarding

class FirstNameChangeHandler(private val viewModel: OnboardingNameViewModel) : (String, Any?) -> Unit {
    override fun invoke(s: String, other: Any?) {
        viewModel.nameForm.firstName = s
        viewModel.firstNameState.value = viewModel.firstNameState.value.copy(value = s)
        viewModel.updateUiState()
    }
}
