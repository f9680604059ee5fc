package cardediting

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the delivery flow's card payment validation: the id of the payment method to validate.
 */
data class PaymentValidationArguments(
    val paymentMethodId: String
) : NavArgs {
    companion object {
        /**
         * The argument is required: a bundle without "id" (as the delivery coordinator puts it), or
         * with a null one, is refused.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentValidationArguments {
            // The class loader is set before the bundle is read, so its contents unpack with this
            // app's classes.
            bundle.classLoader = PaymentValidationArguments::class.java.classLoader
            require(bundle.containsKey("id")) {
                "Required argument \"id\" is missing and does not have an android:defaultValue"
            }
            val paymentMethodId = requireNotNull(bundle.getString("id")) {
                "Argument \"id\" is marked as non-null but was passed a null value."
            }
            return PaymentValidationArguments(paymentMethodId)
        }
    }
}
