/*
 * Rebuilds the fleetId navigation argument from a Bundle and requires that the key is present and
 * that its value is not null.
 */
package booking

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryEditPrebookingVehicleListFragmentArgs(
    val fleetId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryEditPrebookingVehicleListFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = HistoryEditPrebookingVehicleListFragmentArgs::class.java.classLoader
            val __fleetId : String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return HistoryEditPrebookingVehicleListFragmentArgs(__fleetId)
        }
    }
}
