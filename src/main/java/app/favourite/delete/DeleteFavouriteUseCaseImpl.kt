/*
 * Deletes a favourite through the repository by its id and returns the repository's Status. A
 * favourite without an id and a null status from the repository both end in the same Status.Error.
 */
package app.favourite.delete

import app.error.AppError
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouriteRepository
import repositories.FavouriteRepositoryImpl
import state.Status

class DeleteFavouriteUseCaseImpl(repository: FavouriteRepositoryImpl) : DeleteFavouriteUseCase {
	private val repository: FavouriteRepository = repository

	override suspend fun deleteFavourite(favourite: DomainFavourite): Status {
		val id = favourite.id
		if (id != null) {
			val status = repository.deleteFavourite(id)
			if(status != null) {
				return status
			}
		}
		return Status.Error(error = AppError(message = "Unable to delete a favourite without an id."))
	}
}
