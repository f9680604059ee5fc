/*
 * Carries the favourite type for the add-favourite address screen and rebuilds it from a
 * navigation Bundle. fromBundle reads the favouriteType key. It falls back to CUSTOM when the key
 * is absent and throws when the key is present but maps to null.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class AddFavouriteAddressFragmentArgs(
  val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {

    override fun toString(): String =
        "AddFavouriteFlowAddFavouriteAddressFragmentArgs(favouriteType=$favouriteType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavouriteAddressFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal values whose
            // classes come from the app rather than the framework.
            bundle.setClassLoader(AddFavouriteAddressFragmentArgs::class.java.classLoader)
            val __favouriteType: DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java))
                    __favouriteType =
                        bundle.get("favouriteType") as DomainFavouriteType?
                else
                    throw UnsupportedOperationException("${DomainFavouriteType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    // This check is a separate statement after the if/else, so a key that is
                    // present but holds null throws instead of taking the CUSTOM default.
                    if (__favouriteType == null) {
                        throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")}
            } else {
                __favouriteType = DomainFavouriteType.CUSTOM
            }
            return AddFavouriteAddressFragmentArgs(__favouriteType)}

    }
}
