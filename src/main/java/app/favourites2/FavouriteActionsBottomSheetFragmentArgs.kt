/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle and requires a non-null favourite
 * under the "favourite" key. fromBundle throws IllegalArgumentException when that key is absent or
 * holds null.
 */
package app.favourites2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation.NavArgsHelper as NavArgsBundle
import java.io.Serializable

data class FavouriteActionsBottomSheetFragmentArgs(
    val favourite: DomainFavourite,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteActionsBottomSheetFragmentArgs {
            // Checks the bundle parameter and whether it carries the "favourite" key.
            if (!NavArgsBundle.hasArgument(bundle, "bundle", FavouriteActionsBottomSheetFragmentArgs::class.java, "favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            // The branch depends only on DomainFavourite's class; if it implemented neither
            // Parcelable nor Serializable, every call would throw UnsupportedOperationException.
            // The nullable cast lets a stored null reach the check below instead of failing here.
            val r = when {
                Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)
                        || Serializable::class.java.isAssignableFrom(DomainFavourite::class.java) -> bundle.get("favourite")
                        as DomainFavourite?
                else -> throw UnsupportedOperationException("${DomainFavourite::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but mapped to null passes the first check, so this second
            // check is still needed.
            if (r == null) {
                throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            }
            return FavouriteActionsBottomSheetFragmentArgs(r)
        }
    }
}
