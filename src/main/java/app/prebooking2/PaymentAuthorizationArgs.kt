/*
 * Navigation arguments for the payment authorization screen, built from a Bundle.
 */
package app.prebooking2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentAuthorizationArgs(val bookingId: String = "") : NavArgs {

    override fun toString(): String = "PrebookingPaymentAuthorizationFragmentArgs(bookingId=$bookingId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : PaymentAuthorizationArgs {
            bundle.setClassLoader(PaymentAuthorizationArgs::class.java.classLoader)
            // A missing bookingId key gives an empty string, while a key that is present with a
            // null value throws IllegalArgumentException.
            val bookingId = if (bundle.containsKey("bookingId")) {
                bundle.getString("bookingId")
                    ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return PaymentAuthorizationArgs(bookingId)
        }
    }
}
