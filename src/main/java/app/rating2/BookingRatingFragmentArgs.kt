/*
 * Navigation arguments holding one booking id. fromBundle rebuilds them from a Bundle and requires
 * the "bookingId" key to be present.
 */
package app.rating2

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingRatingFragmentArgs(
    val bookingId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingRatingFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading from it.
            bundle.classLoader = BookingRatingFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return BookingRatingFragmentArgs(__bookingId)
        }
    }
}
