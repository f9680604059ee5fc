/*
 * Forwards each new email string to the view model and ignores the second argument.
 */
package app.email2

class EmailChangeHandler(
    private val viewModel: EmailViewModel,
) : (String, Any?) -> Unit {
    override fun invoke(
        email: String,
        result: Any?,
    ) {
        viewModel.onEmailChanged(email)
    }

}
