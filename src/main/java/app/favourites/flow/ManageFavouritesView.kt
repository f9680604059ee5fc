/*
 * Coordinator for the favourites list screen: opening the editor of a favourite, opening the add
 * flow, and dismissal.
 */
package app.favourites.flow

import app.domain.Effect
import coordinator.Coordinator

interface ManageFavouritesView : Coordinator {
    fun goToEditFavourite(params: Effect.EditFavourite)
    fun openAddFavourite(params: Effect.CreateFavourite)
    fun dismiss()
}
