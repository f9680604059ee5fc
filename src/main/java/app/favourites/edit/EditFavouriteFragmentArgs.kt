/*
 * Builds the edit screen's navigation arguments from a Bundle. The bundle must hold a non-null
 * favourite under the key "favourite"; if the key is missing, the value is null or the type cannot
 * be carried by a bundle, it throws.
 */
package app.favourites.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class EditFavouriteFragmentArgs(
    val favourite: DomainFavourite,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteFragmentArgs {
            // Set before reading so that the bundle can unparcel DomainFavourite with this class's
            // loader.
            bundle.classLoader = EditFavouriteFragmentArgs::class.java.classLoader
            val __favourite : DomainFavourite?
            if (!bundle.containsKey("favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            } else {
                // A runtime reflection check: DomainFavourite must be Parcelable or Serializable
                // to be read back.
                if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
                    Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                    __favourite = bundle.get("favourite") as DomainFavourite?
                } else {
                    throw UnsupportedOperationException(DomainFavourite::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__favourite == null) {
                    throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
                }
            }
            return EditFavouriteFragmentArgs(__favourite)
        }

    }
}
