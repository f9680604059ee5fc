/*
 * Reads the required fleet id argument for the offer vehicle list from a Bundle. It throws
 * IllegalArgumentException rather than return an object without a fleet id.
 */
package app.offer.vehiclelist

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferVehicleListFragmentArgs(val fleetId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferVehicleListFragmentArgs {
            bundle.setClassLoader(OfferVehicleListFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("fleetId")) {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            } else {
                val fleetId = bundle.getString("fleetId")
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
                return OfferVehicleListFragmentArgs(fleetId)
            }
        }
    }
}
