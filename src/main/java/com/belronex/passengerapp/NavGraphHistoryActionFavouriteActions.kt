/*
 * Navigation directions that carry one DomainFavourite to the favourite-actions destination; the
 * Navigation library reads actionId for the route and arguments for the payload.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class NavGraphHistoryActionFavouriteActions(
    val favourite: DomainFavourite
) : NavDirections {
    override val actionId = R.id.nav_graph_history_action_favourite_actions

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, and the receiving side must read the value under
            // the key favourite.
            val result = Bundle()
            // The check uses the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putParcelable("favourite", favourite as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putSerializable("favourite", favourite as Serializable)
            } else {
                // Reached only when DomainFavourite is neither Parcelable nor Serializable, and
                // then every read of arguments throws.
                throw UnsupportedOperationException(DomainFavourite::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
