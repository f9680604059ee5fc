/*
 * Reads the required, non-null card argument out of a navigation Bundle and wraps it in a NavArgs
 * holder. fromBundle sets the class loader, checks that the key exists, checks that the card type
 * is Parcelable or Serializable before casting, and rejects a null value. It throws on each of
 * these failures.
 */
package payment.cardactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class CreditCardActionsBottomSheetFragmentArgs(
    val card: DomainCard
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardActionsBottomSheetFragmentArgs {
            // The class loader is set first so that a Parcelable card can be unmarshalled with
            // this module's classes.
            bundle.classLoader = CreditCardActionsBottomSheetFragmentArgs::class.java.classLoader
            val __card : DomainCard?
            if (bundle.containsKey("card")) {
                if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java) ||
                            Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    __card = bundle.get("card") as DomainCard?
                } else {
                    throw UnsupportedOperationException(DomainCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails here, because the card argument is
            // non-null.
            if (__card == null) {
                throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
            }
            return CreditCardActionsBottomSheetFragmentArgs(__card)
        }
    }
}
