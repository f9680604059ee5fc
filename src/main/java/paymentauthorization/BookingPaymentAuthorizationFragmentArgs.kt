/*
 * Navigation arguments for the booking payment authorization screen: a payment method id and a
 * client secret, both nullable and defaulting to null.
 */
package paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingPaymentAuthorizationFragmentArgs(

    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null

) : NavArgs {
    companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingPaymentAuthorizationFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = BookingPaymentAuthorizationFragmentArgs::class.java.classLoader
            return BookingPaymentAuthorizationFragmentArgs(
                if (bundle.containsKey("authorizationPaymentMethodId")) {
                    bundle.getString("authorizationPaymentMethodId")
                } else {
                    null
                },
                if (bundle.containsKey("authorizationClientSecret")) {
                    bundle.getString("authorizationClientSecret")
                } else {
                    null
                },
            )
        }
    }
}
