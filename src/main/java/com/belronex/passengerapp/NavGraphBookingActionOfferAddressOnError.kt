/*
 * Navigation direction for the offer-address-on-error action, carrying an optional focused address
 * field under the "focusedField" key.
 */
package com.belronex.passengerapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class NavGraphBookingActionOfferAddressOnError(
    val focusedField: AddressFieldType? = null,
) : NavDirections {
    override val actionId: Int = R.id.nav_graph_booking_action_offer_address_on_error
    /**
     * Built fresh on each read.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The check is on the AddressFieldType class, not the value, so a null
                // focusedField still takes a branch and is stored as null. If the type is neither
                // Parcelable nor Serializable, the Bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                    putParcelable("focusedField", focusedField as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                    putSerializable("focusedField", focusedField)
                }
            }
        }
}
