/*
 * Contract for removing a saved favourite, reporting the outcome as a Status.
 */
package app.favourite.delete

import com.belronex.core.domain.model.favourites.DomainFavourite
import state.Status

interface DeleteFavouriteUseCase {
	suspend fun deleteFavourite(favourite: DomainFavourite): Status
}
