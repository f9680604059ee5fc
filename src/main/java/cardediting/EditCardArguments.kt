package cardediting

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the delivery flow's card editor: the id of the payment method to edit.
 */
data class EditCardArguments(
    val paymentMethodId: String
) : NavArgs {
    companion object {
        /**
         * The argument is required: a bundle without "paymentMethodId", or with a null one, is refused.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCardArguments {
            // The class loader is set before the bundle is read, so its contents unpack with this
            // app's classes.
            bundle.classLoader = EditCardArguments::class.java.classLoader
            require(bundle.containsKey("paymentMethodId")) {
                "Required argument \"paymentMethodId\" is missing and does not have an android:defaultValue"
            }
            val paymentMethodId = requireNotNull(bundle.getString("paymentMethodId")) {
                "Argument \"paymentMethodId\" is marked as non-null but was passed a null value."
            }
            return EditCardArguments(paymentMethodId)
        }
    }
}
