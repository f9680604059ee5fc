package app.favouritesdata

import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentActivity
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import state.Result

/**
 * Reads what the running add-favourite flow was started for from its navigation host in the
 * current activity: the favourite type its graph was started with (the "favouriteType" start
 * argument that the flow's router sets).
 */
class FavouritesFlowState(
    private val host: ActivityLifecycleTracker,
) : FavouritesSource {

    /**
     * [Effect.CreateFavourite] with the type the flow was started for (null when it was started
     * without one); a failure when no add-favourite flow is shown.
     */
    override fun favouritesState(): Result<Effect> {
        val activity = host.getCurrentActivity()
            ?: return Result.Failure(AppError("No favourites flow is running"))
        val navHost = activity.supportFragmentManager
            .findFragmentById(R.id.activity_add_favourite_flow_nav_host) as? NavHostFragment
            ?: return Result.Failure(AppError("No favourites flow is running"))
        val navController = navHost.navController
        val startEntry = runCatching {
            navController.getBackStackEntry(navController.graph.startDestinationId)
        }.getOrNull() ?: return Result.Failure(AppError("The favourites flow has not started"))
        @Suppress("DEPRECATION")
        val type = startEntry.arguments?.getSerializable(FAVOURITE_TYPE_ARGUMENT) as? DomainFavouriteType
        return Result.Success(Effect.CreateFavourite(type))
    }

    private companion object {
        const val FAVOURITE_TYPE_ARGUMENT = "favouriteType"
    }
}
