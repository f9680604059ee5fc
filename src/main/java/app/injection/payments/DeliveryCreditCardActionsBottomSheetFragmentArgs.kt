/*
 * Rebuilds the delivery card-actions sheet's navigation arguments from a Bundle whose single
 * argument is a non-null DomainCard under the key "card".
 */
package app.injection.payments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class DeliveryCreditCardActionsBottomSheetFragmentArgs(
        val card: DomainCard,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryCreditCardActionsBottomSheetFragmentArgs {
            // The argument has no default value, so a missing key fails with
            // IllegalArgumentException.
            if (!NavArgsHelper.hasArgument(bundle, "bundle", DeliveryCreditCardActionsBottomSheetFragmentArgs::class.java, "card")) {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            // A Bundle can only carry the card if DomainCard is Parcelable or Serializable; this
            // reflection check rejects any other type before the read.
            if (!Parcelable::class.java.isAssignableFrom(DomainCard::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainCard::class.java)
            ) {
                throw UnsupportedOperationException(DomainCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected as well.
            val card = bundle["card"] as DomainCard?
                ?: throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
            return DeliveryCreditCardActionsBottomSheetFragmentArgs(
                card = card,
            )
        }
    }
}
