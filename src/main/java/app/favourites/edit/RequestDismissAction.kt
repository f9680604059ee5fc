/*
 * Forwards the toolbar back tap to the view model's requestDismiss.
 */
package app.favourites.edit

internal class RequestDismissAction(private val viewModel: EditFavouriteViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.requestDismiss()
    }

}
