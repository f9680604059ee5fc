/*
 * Holds a favourite and a delivery coordinator until run, then builds the generated action
 * carrying that favourite and hands it to the coordinator's controller.
 */
package app.navigation5

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.BookingFavouriteActionsAction

/**
 * Navigation task that opens the actions for a
 * [favourite].
 */
class FavouriteNavigationTask (
    private val favourite: DomainFavourite,
    private val coordinator: PlaceDeliveryCoordinator
) : Runnable {

    override fun run() {
        val action = BookingFavouriteActionsAction(favourite)
        // This is skipped silently when the delivery coordinator has no nav controller.
        coordinator.getNavController()?.navigate(action)
    }
}
