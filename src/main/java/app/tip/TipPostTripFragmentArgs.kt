/*
 * Holds the optional booking id argument for the tip screen and reads it back from a navigation
 * Bundle.
 */
package app.tip

import android.os.Bundle
import androidx.navigation.NavArgs

data class TipPostTripFragmentArgs(
    val bookingId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TipPostTripFragmentArgs {
            bundle.classLoader = TipPostTripFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                __bookingId = null
            }
            return TipPostTripFragmentArgs(__bookingId)
        }
    }
}
