package card

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the offer flow's card payment validation: the id of the card to validate.
 */
data class OfferEditCardPaymentValidationFragmentArgs(
    val cardId: String
) : NavArgs {
    companion object {
        /**
         * The argument is required: a bundle without "id", or with a null one, is refused.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferEditCardPaymentValidationFragmentArgs {
            // The class loader is set before the bundle is read, so its contents unpack with this
            // app's classes.
            bundle.classLoader = OfferEditCardPaymentValidationFragmentArgs::class.java.classLoader
            require(bundle.containsKey("id")) {
                "Required argument \"id\" is missing and does not have an android:defaultValue"
            }
            val cardId = requireNotNull(bundle.getString("id")) {
                "Argument \"id\" is marked as non-null but was passed a null value."
            }
            return OfferEditCardPaymentValidationFragmentArgs(cardId)
        }
    }
}
