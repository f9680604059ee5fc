/*
 * Navigation directions for the edit-favourite action. They carry one favourite, and each read of
 * arguments packs it into a new Bundle under the key "favourite".
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class NavGraphManageFavouritesActionEditFavourite(
    val favourite: DomainFavourite
) : NavDirections {
    override val actionId = R.id.nav_graph_manage_favourites_action_edit_favourite
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // Parcelable is checked first, so a type implementing both is stored as
                // Parcelable. If neither matches, reading arguments throws.
                Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) -> this.putParcelable("favourite",
                        favourite as Parcelable
                )
                Serializable::class.java.isAssignableFrom(DomainFavourite::class.java) -> this.putSerializable("favourite",
                        favourite as Serializable
                )
                else -> throw UnsupportedOperationException(DomainFavourite::class.java.name +
                        " must implement Parcelable or Serializable or must be" + " an Enum.")
            }
        }
}
