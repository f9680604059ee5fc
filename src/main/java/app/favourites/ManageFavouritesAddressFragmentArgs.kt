/*
 * Carries the favourite type for the manage-favourites address screen and rebuilds it from a
 * navigation Bundle. A missing favouriteType key yields CUSTOM, while a key present with a null
 * value throws IllegalArgumentException.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class ManageFavouritesAddressFragmentArgs(
  val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {


    /**
     * The reported name is ManageFavouritesFlowAddFavouriteAddressFragmentArgs, not this class's
     * name, so logs show that label.
     */
    override fun toString(): String =
        "ManageFavouritesFlowAddFavouriteAddressFragmentArgs(favouriteType=$favouriteType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageFavouritesAddressFragmentArgs {
            // Set before any read so that values of app-defined classes can be unmarshalled from
            // the Bundle.
            bundle.setClassLoader(ManageFavouritesAddressFragmentArgs::class.java.classLoader)
            val __favouriteType: DomainFavouriteType?
            if (bundle.containsKey("favouriteType")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java))
                    __favouriteType =
                        bundle.get("favouriteType") as DomainFavouriteType?
                else
                    throw UnsupportedOperationException("${DomainFavouriteType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    // Being a separate statement after the if/else, this check runs only after a
                    // successful read and turns a stored null into an error.
                    if (__favouriteType == null) {
                        throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")}
            } else {
                __favouriteType = DomainFavouriteType.CUSTOM
            }
            return ManageFavouritesAddressFragmentArgs(__favouriteType)}

    }
}
