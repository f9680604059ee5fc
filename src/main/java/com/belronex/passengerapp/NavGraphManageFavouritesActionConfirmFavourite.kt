/*
 * Navigation directions that carry a DomainFavouriteType and a DomainAddress to the
 * confirm-favourite destination; the Navigation library reads actionId for the route, and
 * arguments packs both values into one Bundle.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class NavGraphManageFavouritesActionConfirmFavourite(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress
) : NavDirections {
    override val actionId = R.id.nav_graph_manage_favourites_action_confirm_favourite

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, holding the keys favouriteType and
            // favouriteAddress that the receiving side must use.
            val result = Bundle()
            // The check uses the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                result.putParcelable("favouriteType", favouriteType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                result.putSerializable("favouriteType", favouriteType as Serializable)
            } else {
                // This throw happens before the address is handled, so an unsupported type means
                // the Bundle never gets favouriteAddress.
                throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same choice for the address: Parcelable first, then Serializable, decided by the
            // declared class alone.
            if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                result.putParcelable("favouriteAddress", favouriteAddress as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                result.putSerializable("favouriteAddress", favouriteAddress as Serializable)
            } else {
                // Reached only when DomainAddress is neither Parcelable nor Serializable, and then
                // every read of arguments throws.
                throw UnsupportedOperationException(DomainAddress::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
