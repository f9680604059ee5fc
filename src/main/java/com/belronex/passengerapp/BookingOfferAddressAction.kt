/*
 * Navigation directions to the offer-address destination, with an optional AddressFieldType passed
 * under the key "focusedField". A null field is still written into the Bundle, as a null entry.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

class BookingOfferAddressAction(
  val focusedField: AddressFieldType? = null
) : NavDirections {
  override val actionId: Int = R.id.nav_graph_booking_action_offer_address

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Unlike the favourite directions, a type implementing neither interface leaves the Bundle
      // empty instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        result.putParcelable("focusedField", this.focusedField as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
        result.putSerializable("focusedField", this.focusedField as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BookingOfferAddressAction) return false

    if (this.focusedField != other.focusedField) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field hashes to 0, which keeps hashing consistent with equality, where two nulls
    // compare equal.
    var result = focusedField?.hashCode() ?: 0
    return result
  }

  override fun toString(): String =
      "NavGraphBookingActionOfferAddress(focusedField=${this.focusedField})"
}
