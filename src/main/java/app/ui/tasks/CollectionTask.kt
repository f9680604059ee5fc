/*
 * Runnable that chooses its work by an integer type and casts its untyped data and extra to match
 * that type, so a wrong pairing throws ClassCastException when run.
 */
package app.ui.tasks

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.BookingFavouriteActionsAction

import app.navigation5.PlaceBookingCoordinator

import provider.Supplied

class CollectionTask(
    private val type: Int,
    private val data: Any,
    private val extra: Any,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                data as CollectionState
                extra as Supplied

                // The null check and the add happen under the state's lock. While values is null,
                // the supplier is queued in providers; once values exist, the supplier is resolved
                // at once with get().
                synchronized(data) {
                    // until the values are resolved, keep the supplier itself
                    val values = data.values
                    if (values == null) {
                        data.providers.add(extra)
                    } else {
                        values.add(extra.get())
                    }
                }
            }
            else -> {
                // Any type other than 0 opens the favourite's booking actions, and does nothing if
                // the coordinator has no nav controller.
                data as DomainFavourite
                extra as PlaceBookingCoordinator

                val action = BookingFavouriteActionsAction(data)
                extra.getNavController()?.navigate(action)
            }
        }
    }
}
