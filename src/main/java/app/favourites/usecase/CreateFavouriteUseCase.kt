/*
 * Declares creation of a favourite from an address, a favourite type and an optional label,
 * returning a FavouriteResult for the caller.
 */
package app.favourites.usecase

import app.favourite.result.FavouriteResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface CreateFavouriteUseCase {
    suspend fun createFavourite(
        address: DomainAddress,
        favouriteType: DomainFavouriteType,
        label: String?
    ): FavouriteResult
}
