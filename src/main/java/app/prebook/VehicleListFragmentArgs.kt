/*
 * Holds the one required navigation argument, a non-null fleetId. fromBundle rejects a bundle
 * where fleetId is missing or null, and equality and hashing depend on fleetId alone.
 */
package app.prebook

import android.os.Bundle
import androidx.navigation.NavArgs

class VehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as VehicleListFragmentArgs

        // Two instances are equal exactly when their fleetId strings are equal.
        return if (fleetId != other.fleetId) false else true
    }

    override fun hashCode(): Int {
        var result = fleetId.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed class name differs from VehicleListFragmentArgs, so logs show this longer
        // name.
        return "EditPrebookingConfirmationVehicleListFragmentArgs(fleetId=$fleetId)"

    }

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): VehicleListFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(VehicleListFragmentArgs::class.java.classLoader)
            val __fleetId: String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return VehicleListFragmentArgs(
                __fleetId
            )

        }

    }
}
