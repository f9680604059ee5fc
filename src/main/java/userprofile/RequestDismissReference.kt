/*
 * Callable that only forwards to the view model's dismiss request.
 */
package userprofile

internal class RequestDismissReference(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.requestDismiss()
    }
}
