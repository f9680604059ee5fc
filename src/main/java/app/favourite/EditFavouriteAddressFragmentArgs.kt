/*
 * Navigation arguments for the edit-favourite screen, carrying a single favourite type. The type
 * defaults to CUSTOM.
 */
package app.favourite

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

data class EditFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {
    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteAddressFragmentArgs {
            return EditFavouriteAddressFragmentArgs(
                if (!NavArgsHelper.hasArgument(bundle, "bundle", EditFavouriteAddressFragmentArgs::class.java, "favouriteType")) {
                    DomainFavouriteType.CUSTOM
                } else {
                    when {
                        // If the type were neither Parcelable nor Serializable,
                        // UnsupportedOperationException is thrown. A stored value of another type
                        // fails the cast with ClassCastException. A key present with a null value
                        // throws IllegalArgumentException.
                        Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
                            Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java) -> bundle.get("favouriteType") as DomainFavouriteType?
                        else -> throw UnsupportedOperationException("${DomainFavouriteType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    } ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
                }
            )
        }
    }
}
