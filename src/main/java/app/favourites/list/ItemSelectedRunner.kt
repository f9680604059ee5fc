/*
 * A callback that binds an item model to its index and passes that index to onItemSelected when it
 * is set.
 */
package app.favourites.list

internal class ItemSelectedRunner(
    private val model: FavouriteListItemModel,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        model.onItemSelected?.invoke(index)
    }
}
