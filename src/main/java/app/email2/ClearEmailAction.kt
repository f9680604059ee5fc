/*
 * Clears the email field by passing an empty string to the view model's onEmailChanged.
 */
package app.email2

class ClearEmailAction(
    private val viewModel: EmailViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onEmailChanged("")
    }

}
