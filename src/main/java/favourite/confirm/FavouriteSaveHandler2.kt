/*
 * Performs a favourite save each time it is invoked with a type and address. It first puts the
 * view model into Loading status, then in a background coroutine tracks a type-specific analytics
 * event, calls createFavourite with the handler's description, and maps the result onto the view
 * model. Success posts SAVED and calls onSaved. A limit error or a general error restores Content
 * status and sets isSaving to true, then raises a dialog or a navigation event. A completion
 * handler always resets the loader afterwards.
 */
package favourite.confirm

import app.analytics.events.FavouriteAddressSaveSelectedEvent
import app.analytics.events.FavouriteHomeSaveSelectedEvent
import app.analytics.events.FavouriteLimitDialogViewedEvent
import app.analytics.events.FavouriteWorkSaveSelectedEvent
import androidx.lifecycle.viewModelScope
import app.favourite.result.FavouriteResult
import outcome.SaveOutcome
import app.locale3.ViewStatus
import app.ui.trackAsync
import app.util.Event
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.FavouriteAddFailedFeedback
import com.belronex.passengerapp.FavouriteLimitEvent
import com.belronex.passengerapp.GenericDialogErrorEventMessageFromBE
import com.belronex.passengerapp.SaveFavouriteLoaderInputEvent
import com.belronex.passengerapp.invokeIfFieldPresent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

/**
 * Implements a function type, so it can be passed wherever a (type, address) save callback
 * returning a DisposableHandle is expected; description is passed unchanged to createFavourite on
 * every call.
 */
class FavouriteSaveHandler2(
    val viewModel: ConfirmFavouriteViewModel,
    val description: String
) : (DomainFavouriteType, DomainAddress) -> DisposableHandle {

    override fun invoke(type: DomainFavouriteType, address: DomainAddress): DisposableHandle {
        // These three updates are posted on the caller's thread before the coroutine starts, so
        // the loading state is requested before any save work begins.
        viewModel.setStatus(ViewStatus.Loading)
        viewModel.pickerEvents.postValue(Event(SaveFavouriteLoaderInputEvent))
        viewModel.isSaving.postValue(false)
        // The returned handle is the completion registration, not the Job, so disposing it removes
        // the loader reset but does not cancel the save.
        return viewModel.viewModelScope.launch(Dispatchers.Default) {
            val event = when (type) {
                DomainFavouriteType.HOME -> FavouriteHomeSaveSelectedEvent
                DomainFavouriteType.WORK -> FavouriteWorkSaveSelectedEvent
                DomainFavouriteType.CUSTOM -> FavouriteAddressSaveSelectedEvent
            }
            // Tracked before createFavourite, so the selection is recorded even when the save
            // fails.
            viewModel.dataLoader.track(event)

            when (val result = viewModel.favouriteRepository.createFavourite(address, type, description)) {
                is FavouriteResult.Success -> {
                    // SAVED is posted before onSaved runs, and both happen on the background
                    // dispatcher.
                    viewModel.saveResult.postValue(Event(SaveOutcome.SAVED))
                    viewModel.onSaved()
                }
                is FavouriteResult.FavouriteLimitError -> {
                    viewModel.isSaving.postValue(true)
                    viewModel.setStatus(ViewStatus.Content)
                    // invokeIfFieldPresent chooses between a fixed limit dialog and a generic
                    // dialog that receives the value passed to onNotPresent; both dialogs track
                    // FavouriteLimitDialogViewedEvent through trackAsync when their callback
                    // fires.
                    result.error.invokeIfFieldPresent(
                        onPresent = {
                            viewModel.errorDialogEvents.postValue(Event(FavouriteLimitEvent { viewModel.trackAsync(viewModel.dataLoader, FavouriteLimitDialogViewedEvent) }))
                        },
                        onNotPresent = {
                            viewModel.errorDialogEvents.postValue(Event(GenericDialogErrorEventMessageFromBE(it, {
                                viewModel.trackAsync(viewModel.dataLoader, FavouriteLimitDialogViewedEvent)
                            })))
                        }
                    )
                }
                is FavouriteResult.Error -> {
                    viewModel.isSaving.postValue(true)
                    viewModel.setStatus(ViewStatus.Content)

                    // Unlike the limit case, a general error is reported through a navigation
                    // event instead of a dialog.
                    viewModel.navigationEvents.postValue(Event(FavouriteAddFailedFeedback))
                }
            }
        }
            // Restores the default loader once the save job ends, however it ends.
            .invokeOnCompletion { viewModel.pickerEvents.postValue(Event(DefaultLoader)) }
    }
}
