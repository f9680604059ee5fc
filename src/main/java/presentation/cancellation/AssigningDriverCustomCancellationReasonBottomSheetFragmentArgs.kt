/*
 * Rebuilds the custom reason sheet's navigation arguments from a Bundle, setting the class loader
 * first and reading bookingId as a nullable string that stays null when the key is missing.
 */
package presentation.cancellation

import android.os.Bundle
import androidx.navigation.NavArgs

data class AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs(
    val bookingId: String? = null
) : NavArgs {
// region helpers
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs {
            bundle.classLoader = AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
            val __bookingId: String?
            __bookingId = if (bundle.containsKey("bookingId")) {
                 bundle.getString("bookingId")
            } else {
                null
            }

            return AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs(__bookingId)
        }
    }
// endregion
}
