/*
 * Each overload maps a favourite type to the constant of the same name in the other model, so a
 * round trip gives back the starting value.
 */
package app.booking.mapping

import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Maps a favourite type between the app's model and the backend's.
 */
object FavouriteTypeMapper {
    /**
     * Neither when has an else branch, so a new constant in either enum fails compilation until it
     * is mapped here.
     */
    fun map(type: DomainFavouriteType): FavouriteType = when (type) {
        DomainFavouriteType.HOME -> FavouriteType.HOME
        DomainFavouriteType.WORK -> FavouriteType.WORK
        DomainFavouriteType.CUSTOM -> FavouriteType.CUSTOM
    }

    fun map(type: FavouriteType): DomainFavouriteType = when (type) {
        FavouriteType.HOME -> DomainFavouriteType.HOME
        FavouriteType.WORK -> DomainFavouriteType.WORK
        FavouriteType.CUSTOM -> DomainFavouriteType.CUSTOM
    }
}
