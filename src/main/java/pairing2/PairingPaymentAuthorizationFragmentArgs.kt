/*
 * Holds the two optional string arguments of the pairing payment authorization screen and rebuilds
 * them from a navigation Bundle.
 */
package pairing2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PairingPaymentAuthorizationFragmentArgs(
    val authorizationPaymentMethodId: String? = null,
    val authorizationClientSecret: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingPaymentAuthorizationFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(PairingPaymentAuthorizationFragmentArgs::class.java.classLoader)
            // A missing key gives null, the same as the constructor default.
            return PairingPaymentAuthorizationFragmentArgs(
                if (bundle.containsKey("authorizationPaymentMethodId")) bundle.getString("authorizationPaymentMethodId") else null,
                if (bundle.containsKey("authorizationClientSecret")) bundle.getString("authorizationClientSecret") else null
            )
        }
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("PairingPaymentAuthorizationFragmentArgs(")
            append("authorizationPaymentMethodId=")
            append(authorizationPaymentMethodId)
            append(", authorizationClientSecret=")
            append(authorizationClientSecret)
            append(")")
        }.toString()
    }
}
