package app.ui.favourites

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.NavGraphHistoryActionFavouriteActions
import history.navigation.HistoryCoordinatorImpl

/**
 * UI-thread step that shows a favourite. Type 1 opens the favourite's actions from the history
 * screens; data and extra must match the type or the casts throw.
 */
class FavouriteTask(
    private val type: Int,
    private val data: Any,
    private val extra: Any,
) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                data as DomainFavourite
                extra as HistoryCoordinatorImpl
                // No navigation happens when the history nav host cannot be found.
                extra.navHostController?.navigate(NavGraphHistoryActionFavouriteActions(data))
            }
            else -> throw IllegalArgumentException("Unknown favourite task type $type")
        }
    }
}
