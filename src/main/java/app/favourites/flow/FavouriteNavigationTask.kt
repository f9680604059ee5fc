/*
 * Runnable that installs the add-favourite navigation graph on the router's nav controller,
 * passing start arguments taken from a create-favourite effect.
 */
package app.favourites.flow

import android.os.Bundle
import android.os.Parcelable
import app.domain.Effect
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

class FavouriteNavigationTask(
    private val owner: AddFavouriteRouter,
    private val effect: Effect?
) : Runnable {
    override fun run() {
        // Returns without changes when there is no nav controller or inflater. navController is
        // read again below, so setGraph is skipped if the activity is gone in between.
        val graph = owner.navController?.navInflater?.inflate(R.navigation.nav_graph_add_favourite) ?: return
        owner.navController?.setGraph(
            graph,
            // Start arguments of the add-favourite graph, only when a type is requested
            (effect as? Effect.CreateFavourite)?.type?.let { favouriteType ->
                Bundle().apply {
                    // Reflection decides how the type is stored under favouriteType. If the type
                    // is neither Parcelable nor Serializable, the bundle stays empty but is still
                    // passed.
                    if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                        putParcelable("favouriteType", favouriteType as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                        putSerializable("favouriteType", favouriteType as Serializable)
                    }
                }
            }
        )
    }
}
