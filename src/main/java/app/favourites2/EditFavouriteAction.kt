/*
 * Handles a tap on the edit row. It tracks an edit event that matches the favourite's type, then,
 * if a favourite is selected, navigates to edit it and clears the selection.
 */
package app.favourites2

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.domain.Effect
import app.analytics.events2.FavouriteAddressEditSelected
import app.analytics.events2.FavouriteHomeEditSelected
import app.analytics.events2.FavouriteWorkEditSelected
import app.ui.trackAsync

class EditFavouriteAction(private val viewModel: HistoryFavouriteActionsViewModel) : (() -> Unit) {
    override fun invoke() {
        val event = when (viewModel.selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeEditSelected
            DomainFavouriteType.WORK -> FavouriteWorkEditSelected
            DomainFavouriteType.CUSTOM -> FavouriteAddressEditSelected
            else -> null
        }
        event?.let { viewModel.trackAsync(viewModel.analytics, it) }

        // The selection is cleared after navigating, so a second tap before another initFavourite
        // finds null and does nothing.
        viewModel.selectedFavourite?.run {
            viewModel.editFavouriteNavigator(Effect.EditFavourite(this))
            viewModel.clearSelection()
        }
    }
}
