/*
 * Runnable that navigates the favourites router's nav controller along the confirm-favourite
 * action with the given type and address. Nothing happens when the router has no nav controller at
 * run time.
 */
package app.favourites.flow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.NavGraphManageFavouritesActionConfirmFavourite

class DeleteFavouriteTask(
    private val type: DomainFavouriteType,
    private val address: DomainAddress,
    private val owner: FavouritesRouter,
) : Runnable {
    override fun run() {
        owner.navController?.navigate(
            NavGraphManageFavouritesActionConfirmFavourite(
                type,
                address
            )
        )
    }
}
