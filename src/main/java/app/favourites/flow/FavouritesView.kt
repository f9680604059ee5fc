package app.favourites.flow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import coordinator.Coordinator

/**
 * Coordinator for the favourites flow: feedback, closing, deleting and saving.
 */
interface FavouritesView : Coordinator {

    fun showSuccess()
    fun showError()

    fun dismiss()
    fun close()

    /**
     * The type may be null, and it is passed on unchanged.
     */
    fun deleteFavourite(type: DomainFavouriteType?)

    fun saveFavourite(type: DomainFavouriteType, address: DomainAddress)

    /** Leaves the edit-favourite screen for the screen under it. */
    fun onBackFromEditFavourite()

    /** Leaves the favourite's address search for the screen under it. */
    fun onBackFromEditFavouriteAddress()

    /** Leaves the confirm-favourite screen for the screen under it. */
    fun onBackFromConfirmFavourite()

    /** Opens the favourite's address search for [type]; null keeps the screen's default type. */
    fun goToEditFavouriteAddress(type: DomainFavouriteType?)

    /** Opens the confirm-favourite screen for [type] at [address]. */
    fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress)
}
