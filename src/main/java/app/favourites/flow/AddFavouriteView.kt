/*
 * Coordinator for the add-favourite flow, adding error display, dismissal and saving a favourite
 * type at an address.
 */
package app.favourites.flow

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import coordinator.Coordinator

interface AddFavouriteView : Coordinator {
    fun showError()
    fun dismiss()

    fun saveFavourite(type: DomainFavouriteType, address: DomainAddress)
}
