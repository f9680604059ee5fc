/*
 * Navigation arguments for the waiting-confirmation cancellation reason list sheet, carrying an
 * optional booking id.
 */
package app.waitingconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper as BundleArgs

data class WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(
    val bookingId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs {
            // bookingId is read only when the helper reports it present; an absent key gives null,
            // the same as the default.
            val bookingId = if (BundleArgs.hasArgument(bundle, "bundle", WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java, "bookingId")) bundle.getString("bookingId") else null
            return WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs(
                bookingId = bookingId,
            )
        }
    }
}
