/*
 * A completion handler that sets the loading state back to DefaultLoader whenever the delete job
 * ends, whether it succeeded, failed or was cancelled.
 */
package app.favourites.list

import app.util.Event
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

internal class DeleteErrorHandler(
    private val viewModel: FavouritesListViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.loadingState.postValue(Event(DefaultLoader))
    }
}
