/*
 * Navigation arguments for the waiting-confirmation custom cancellation reason sheet, holding an
 * optional booking id.
 */
package app.waitingconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper as BundleArgs

data class WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
    val bookingId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
            // The id is taken from the bundle only when the helper finds the argument; otherwise
            // it stays null, as in the default.
            val bookingId = if (BundleArgs.hasArgument(bundle, "bundle", WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java, "bookingId")) bundle.getString("bookingId") else null
            return WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(
                bookingId = bookingId,
            )
        }
    }
}
