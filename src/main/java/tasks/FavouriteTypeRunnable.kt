package tasks

import android.os.Bundle
import android.os.Parcelable
import app.favourites.flow.FavouritesRouter
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

/**
 * Posted by [FavouritesRouter] to the UI thread with a favourite type. [kind] [EDIT_ADDRESS] (2)
 * opens the favourite's address search in the manage-favourites graph for [type]; a null type
 * passes no argument, so the screen keeps its default type. Without a nav controller nothing
 * happens.
 */
class FavouriteTypeRunnable(
    private val kind: Int,
    private val type: DomainFavouriteType?,
    private val router: FavouritesRouter
) : Runnable {
    override fun run() {
        when (kind) {
            EDIT_ADDRESS -> {
                val navController = router.navController ?: return
                navController.navigate(
                    R.id.nav_graph_manage_favourites_action_edit_favourite_address,
                    type?.let { favouriteType ->
                        Bundle().apply {
                            // Stored under the key the address screen's arguments read.
                            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                putParcelable("favouriteType", favouriteType as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                putSerializable("favouriteType", favouriteType as Serializable)
                            }
                        }
                    }
                )
            }
            else -> throw IllegalArgumentException("Unknown favourite type action: $kind")
        }
    }

    companion object {
        const val EDIT_ADDRESS = 2
    }
}
