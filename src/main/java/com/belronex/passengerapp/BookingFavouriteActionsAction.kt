/*
 * Navigation directions to the favourite-actions destination, passing one DomainFavourite under
 * the argument key "favourite". Equality and hashing depend only on that favourite, so two
 * directions holding equal favourites compare equal.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

class BookingFavouriteActionsAction(
  val favourite: DomainFavourite
) : NavDirections {
  override val actionId: Int = R.id.nav_graph_booking_action_favourite_actions

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type check runs each time arguments is read, and Parcelable wins when DomainFavourite
      // implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
        result.putParcelable("favourite", this.favourite as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
        result.putSerializable("favourite", this.favourite as Serializable)
      } else {
        // Reached only when DomainFavourite implements neither interface, so reading arguments
        // throws instead of returning a Bundle.
        throw UnsupportedOperationException(DomainFavourite::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BookingFavouriteActionsAction) return false

    if (this.favourite != other.favourite) return false

    return true
  }

  override fun hashCode(): Int {
    var result = favourite.hashCode()
    return result
  }

  override fun toString(): String =
      "NavGraphBookingActionFavouriteActions(favourite=${this.favourite})"
}
