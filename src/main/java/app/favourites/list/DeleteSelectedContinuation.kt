/*
 * Records which kind of favourite the user chose to delete, before any confirmation. HOME and WORK
 * each send their own event, and every other type sends the address event.
 */
package app.favourites.list

import app.analytics.events.FavouriteAddressDeleteSelectedEvent
import app.analytics.events2.FavouriteHomeDeleteSelected as FavouriteHomeDeleteSelectedEvent
import app.analytics.events2.FavouriteWorkDeleteSelected as FavouriteWorkDeleteSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListViewModel

internal suspend fun FavouritesListViewModel.trackDeleteSelected(
    favourite: DomainFavourite
) {
    // For example, a WORK favourite sends FavouriteWorkDeleteSelectedEvent, and a favourite of any
    // type other than HOME or WORK sends FavouriteAddressDeleteSelectedEvent.
    trackAnalyticsEventUseCase.track(when (favourite.type) {
        DomainFavouriteType.HOME -> FavouriteHomeDeleteSelectedEvent
        DomainFavouriteType.WORK -> FavouriteWorkDeleteSelectedEvent
        else -> FavouriteAddressDeleteSelectedEvent
    })
}
