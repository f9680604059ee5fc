package app.favourites2

import com.belronex.passengerapp.DefaultLoader as HideLoader
import app.util.Event

// Runs when the delete job completes, whether it failed or not.
class DeleteFailureHandler(private val viewModel: HistoryFavouriteActionsViewModel) : ((Throwable?) -> Unit) {
    /**
     * The throwable is ignored here; errors are reported inside the delete job itself, and a
     * cancelled job also ends up here.
     */
    override fun invoke(e: Throwable?) {
        viewModel.pickerEvents.postValue(Event(HideLoader))
        viewModel.dismissEvents.postValue(Event(DismissSignal))
        viewModel.clearSelection()
    }
}
