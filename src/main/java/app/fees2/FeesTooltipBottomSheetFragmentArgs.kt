/*
 * Reads the required booking pricing out of a navigation argument bundle and wraps it as the fees
 * tooltip sheet's arguments.
 */
package app.fees2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing
import java.io.Serializable

data class FeesTooltipBottomSheetFragmentArgs(
    val pricing: DomainBookingPricing
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeesTooltipBottomSheetFragmentArgs {
            // The class loader is set before any read so that a parcelled pricing can be rebuilt
            // from the bundle.
            bundle.classLoader = FeesTooltipBottomSheetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pricing")) {
                throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
            }
            // Fails fast when the pricing class could never have been stored in a bundle at all.
            if (!Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)
            ) {
                throw UnsupportedOperationException(DomainBookingPricing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but mapped to null is rejected here, apart from the missing
            // key caught above.
            val pricing = bundle.get("pricing") as DomainBookingPricing? ?: throw IllegalArgumentException(
                "Argument \"pricing\" is marked as non-null but was passed a null value."
            )
            return FeesTooltipBottomSheetFragmentArgs(pricing)
        }
    }
}
