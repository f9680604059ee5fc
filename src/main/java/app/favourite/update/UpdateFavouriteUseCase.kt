package app.favourite.update

import com.belronex.core.domain.model.favourites.DomainFavourite
import state.Status

/**
 * Saves the changes made to a favourite (its name or address).
 */
interface UpdateFavouriteUseCase {
    suspend fun updateFavourite(favourite: DomainFavourite): Status
}
