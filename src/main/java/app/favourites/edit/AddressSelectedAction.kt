/*
 * Passes the selected favourite's type, or null, to the address-selected callback.
 */
package app.favourites.edit

internal class AddressSelectedAction(private val viewModel: EditFavouriteViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.addressSelectedCallback(viewModel.selectedFavourite?.type)
    }

}
