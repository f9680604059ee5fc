/*
 * Handles a tap on the delete row. It tracks a selection event that matches the favourite's type,
 * then posts a confirmation dialog whose confirm callback is a DeleteConfirmationAction on the
 * same view model. The delete itself only starts after the user confirms.
 */
package app.favourites2

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.DeleteFavouriteConfirmationEvent
import app.util.Event
import app.analytics.events.FavouriteAddressDeleteSelectedEvent as FavouriteAddressDeleteSelected
import app.analytics.events2.FavouriteHomeDeleteSelected
import app.analytics.events2.FavouriteWorkDeleteSelected
import app.ui.trackAsync

class DeleteFavouriteAction(private val viewModel: HistoryFavouriteActionsViewModel) : (() -> Unit) {
    override fun invoke() {
        val event = when (viewModel.selectedFavourite?.type) {
            DomainFavouriteType.HOME -> FavouriteHomeDeleteSelected
            DomainFavouriteType.WORK -> FavouriteWorkDeleteSelected
            DomainFavouriteType.CUSTOM -> FavouriteAddressDeleteSelected
            else -> null
        }
        event?.let { viewModel.trackAsync(viewModel.analytics, it) }
        // The dialog is posted whatever the selection is; DeleteConfirmationAction checks
        // selectedFavourite itself when it runs.
        viewModel.infoDialogEvents.postValue(Event(DeleteFavouriteConfirmationEvent(DeleteConfirmationAction(viewModel))))
    }
}
