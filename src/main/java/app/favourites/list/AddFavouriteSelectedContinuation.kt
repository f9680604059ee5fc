/*
 * Reports the create-favourite choice to analytics; it is a suspend extension, so it must be
 * called from a coroutine.
 */
package app.favourites.list

import app.analytics.events.CreateFavouriteSelectedEvent
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

internal suspend fun FavouritesListViewModel.trackAddFavouriteSelected() {
    trackAnalyticsEventUseCase.track(CreateFavouriteSelectedEvent)
}
