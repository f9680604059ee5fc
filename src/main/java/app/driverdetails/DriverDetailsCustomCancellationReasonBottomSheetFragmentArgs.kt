/*
 * Reads the optional booking id navigation argument for the custom cancellation reason sheet from
 * a Bundle.
 */
package app.driverdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(val bookingId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs {
            bundle.setClassLoader(DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs::class.java.getClassLoader())
            // An absent key and a key that holds null both produce null, so callers cannot tell
            // the two cases apart.
            var bookingId: String?
            if (bundle.containsKey("bookingId")) {
                bookingId = bundle.getString("bookingId")
            } else {
                bookingId = null
            }

            return DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs(bookingId)
        }
    }
}
