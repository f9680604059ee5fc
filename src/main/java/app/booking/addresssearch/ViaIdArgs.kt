package app.booking.addresssearch

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the via address search: the id of the via being edited, null when the
 * bundle does not carry one.
 */
data class ViaIdArgs(
    val viaId: String? = null
) : NavArgs {

    companion object {
        /**
         * Read reflectively by navArgs(); a missing "viaId" key gives a null id.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViaIdArgs {
            bundle.setClassLoader(ViaIdArgs::class.java.classLoader)
            val viaId = if (bundle.containsKey("viaId")) bundle.getString("viaId") else null
            return ViaIdArgs(viaId)
        }
    }
}
