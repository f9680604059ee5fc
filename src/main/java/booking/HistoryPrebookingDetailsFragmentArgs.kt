/*
 * Rebuilds the nullable bookingId navigation argument from a Bundle.
 */
package booking

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryPrebookingDetailsFragmentArgs(
    val bookingId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryPrebookingDetailsFragmentArgs {
            bundle.classLoader =
                    HistoryPrebookingDetailsFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryPrebookingDetailsFragmentArgs(__bookingId)
        }
    }
}
