/*
 * Saves an edited favourite by handing it unchanged to the favourites repository and answering
 * with that repository's status.
 */
package app.favourite.update

import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouriteRepository
import repositories.FavouriteRepositoryImpl
import state.Status

class UpdateFavouriteUseCaseImpl(repository: FavouriteRepositoryImpl) : UpdateFavouriteUseCase {
    /**
     * Kept under the repository interface type, so only that interface's methods are called here.
     */
    private val repository: FavouriteRepository = repository

    override suspend fun updateFavourite(favourite: DomainFavourite): Status =
        repository.updateFavourite(favourite)
}
