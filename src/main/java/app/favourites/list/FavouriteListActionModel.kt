/*
 * A favourite list row with optional text and an optional click callback.
 */
package app.favourites.list

public data class FavouriteListActionModel(
    override val id: String? = null,
    val text: String? = null,
    val onClick: (() -> Unit)? = null
) : FavouriteListRow
