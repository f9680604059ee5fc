/*
 * Navigation arguments for the history details screen, holding one required booking id read from a
 * Bundle. fromBundle builds the arguments only when the helper reports bookingId present and the
 * stored string is non-null. A missing argument and a null value each throw
 * IllegalArgumentException with its own message.
 */
package historydetails

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper as BundleArgs

data class HistoryDetailsFragmentArgs(
    val bookingId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            return if (BundleArgs.hasArgument(
                    bundle,
                    "bundle",
                    HistoryDetailsFragmentArgs::class.java,
                    "bookingId"
                )
            ) {
                HistoryDetailsFragmentArgs(bundle.getString("bookingId") ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value."))
            } else throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
        }
    }
}
