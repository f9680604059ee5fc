/*
 * Clears the name field and the loaded favourite's name.
 */
package app.favourites.edit

internal class ClearNameAction(private val viewModel: EditFavouriteViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.updateName("")
    }

}
