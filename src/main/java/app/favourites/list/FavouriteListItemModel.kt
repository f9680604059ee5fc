/*
 * A favourite list row with a label, text, icon and added flag; onItemSelected receives the row's
 * index.
 */
package app.favourites.list

import android.graphics.drawable.Drawable

public data class FavouriteListItemModel(
    override val id: String? = null,
    val label: String? = null,
    val text: String? = null,
    val icon: Drawable? = null,
    val isAdded: Boolean? = null,
    val onItemSelected: ((Int) -> Unit)? = null
) : FavouriteListRow
