/*
 * Navigation arguments for the pickup address screen carry one optional focusedField. fromBundle
 * reads that entry only when the helper reports it present, and otherwise builds the args with
 * null.
 */
package pickupaddress.support

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavArgsHelper as BundleArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable
import androidx.navigation.NavArgs as ScreenArgs

/**
 * focusedField defaults to null, so a bundle without the entry yields args with no field to focus.
 */
data class PickupAddressFragmentArgs(
    val focusedField: AddressFieldType? = null
) : ScreenArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle to Java callers as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = let {
            // true when the bundle carries a "focusedField" entry
            val addressFieldType: AddressFieldType? = if (BundleArgs.hasArgument(
                    bundle,
                    "bundle",
                    PickupAddressFragmentArgs::class.java,
                    "focusedField"
                )
            ) {
                // The check throws only if AddressFieldType implements neither Parcelable nor
                // Serializable; an enum passes, because every Kotlin enum extends java.lang.Enum,
                // which is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) && !Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
                    throw UnsupportedOperationException(AddressFieldType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns Any?, and the nullable cast lets an entry stored as null come
                // through as null; a stored value of any other type throws ClassCastException.
                bundle.get("focusedField") as AddressFieldType?
            } else {
                null
            }
            PickupAddressFragmentArgs(addressFieldType)
        }
    }
}
