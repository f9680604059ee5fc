/*
 * Rebuilds this sheet's navigation arguments from a Bundle. fromBundle sets the class loader
 * first, then reads bookingId as a nullable string; when the key is missing the argument is null,
 * matching the constructor default.
 */
package presentation.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

data class AssigningDriverCancellationReasonListBottomSheetFragmentArgs(
    val bookingId: String? = null
) : NavArgs {
// region helpers
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssigningDriverCancellationReasonListBottomSheetFragmentArgs {
            // Set before any read, so values unparcelled from the bundle resolve classes through
            // this class's loader.
            bundle.classLoader = AssigningDriverCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader
            val __bookingId: String? =
                if (bundle.containsKey("bookingId")) {
                    bundle.getString("bookingId")
                } else {
                    null
                }

            return AssigningDriverCancellationReasonListBottomSheetFragmentArgs(__bookingId)
        }
    }
// endregion
}
