/*
 * Holds the two required arguments of the add-favourite confirm screen and rebuilds them from a
 * navigation Bundle. fromBundle reads favouriteType first and favouriteAddress second, applying
 * the same steps to each: check that the key exists, check that the declared class can be stored
 * in a Bundle, read and cast, then reject null. Neither argument has a default, so a missing key
 * throws IllegalArgumentException.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ConfirmFavouriteFragmentArgs(
  val favouriteType: DomainFavouriteType,

  val favouriteAddress: DomainAddress
) : NavArgs {

    override fun toString(): String =
        "AddFavouriteFlowConfirmFavouriteFragmentArgs(favouriteType=$favouriteType, favouriteAddress=$favouriteAddress)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmFavouriteFragmentArgs {
            bundle.setClassLoader(ConfirmFavouriteFragmentArgs::class.java.classLoader)
            val __favouriteType : DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                // The check is on the declared class, not on the stored value, so for a given
                // build it either always passes or always throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                    __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
                } else {
                    throw UnsupportedOperationException("${DomainFavouriteType::class.java.name} must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, separately from the
                // missing-key case below.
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
                    // A stored value of any other type makes this cast throw ClassCastException
                    // rather than IllegalArgumentException.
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
                throw IllegalArgumentException("Required argument \"favouriteAddress\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Both values are non-null here, because every other path above ends in a throw.
            return ConfirmFavouriteFragmentArgs(__favouriteType, __favouriteAddress)
        }
    }
}
