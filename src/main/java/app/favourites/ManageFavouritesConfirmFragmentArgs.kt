/*
 * Holds the favourite type and address needed by the manage-favourites confirm screen, rebuilt
 * from a navigation Bundle. Both keys are required: fromBundle reads favouriteType, then
 * favouriteAddress. For each, it throws IllegalArgumentException if the key is missing or holds
 * null, and UnsupportedOperationException if the declared class is neither Parcelable nor
 * Serializable. The first failure ends the call, so a Bundle missing both keys reports only
 * favouriteType.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesConfirmFragmentArgs(
  val favouriteType: DomainFavouriteType,

  val favouriteAddress: DomainAddress
) : NavArgs {


    /**
     * Reports the name ManageFavouritesFlowConfirmFavouriteFragmentArgs rather than the class
     * name.
     */
    override fun toString(): String =
        "ManageFavouritesFlowConfirmFavouriteFragmentArgs(favouriteType=$favouriteType, favouriteAddress=$favouriteAddress)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageFavouritesConfirmFragmentArgs {
            // Needed before reading so the Bundle can unmarshal the app's own Parcelable classes.
            bundle.setClassLoader(ManageFavouritesConfirmFragmentArgs::class.java.classLoader)
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                } else {
                    throw UnsupportedOperationException("${DomainFavouriteType::class.java.name} must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
                if (__favouriteType == null) {
                    throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favouriteType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __favouriteAddress : DomainAddress?
            if (bundle.containsKey("favouriteAddress")) {
                if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException instead of the argument errors below.
                    __favouriteAddress = bundle.get("favouriteAddress") as DomainAddress?
                } else {
                    throw UnsupportedOperationException("${DomainAddress::class.java.name} must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
                if (__favouriteAddress == null) {
                    throw IllegalArgumentException("Argument \"favouriteAddress\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // The address has no default, so a Bundle with only favouriteType still fails
                // here.
                throw IllegalArgumentException("Required argument \"favouriteAddress\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Reached only when both reads produced non-null values.
            return ManageFavouritesConfirmFragmentArgs(__favouriteType, __favouriteAddress)
        }
    }
}
