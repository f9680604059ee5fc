/*
 * Opens a favourite's actions by id; an unknown id is ignored.
 */
package app.booking.pickup

fun PickupViewModel.actionsSelectedFunction(selectedItemId: String) {
    val selectedItem = findFavourite(selectedItemId)
    if (selectedItem != null) {
        onFavouriteActionsSelected(selectedItem)
    }
}
