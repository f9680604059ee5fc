package cardflow

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the manage-payment-methods flow's card editor: the id of the payment method to edit.
 */
data class ManagePaymentMethodsFlowEditCardFragmentArgs(
    val paymentMethodId: String
) : NavArgs {
    companion object {
        /**
         * The argument is required: a bundle without "id", or with a null one, is refused.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagePaymentMethodsFlowEditCardFragmentArgs {
            // The class loader is set before the bundle is read, so its contents unpack with this
            // app's classes.
            bundle.classLoader = ManagePaymentMethodsFlowEditCardFragmentArgs::class.java.classLoader
            require(bundle.containsKey("id")) {
                "Required argument \"id\" is missing and does not have an android:defaultValue"
            }
            val paymentMethodId = requireNotNull(bundle.getString("id")) {
                "Argument \"id\" is marked as non-null but was passed a null value."
            }
            return ManagePaymentMethodsFlowEditCardFragmentArgs(paymentMethodId)
        }
    }
}
