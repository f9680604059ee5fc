package app.favourites.flow

import app.lifecycle.getCurrentActivity
import androidx.navigation.findNavController
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.navigation2.AltNavigationLauncher
import com.apcurium.MK.ACTaxi.R
import app.navigation5.EditCardRunnable

class ManageFavouritesRouter(
    val host: ActivityLifecycleTracker,
    private val navigator: AltNavigationLauncher
) : ManageFavouritesView {

    /** The tracker of the current activity, read by the runnables this router posts. */
    val activityProvider: ActivityLifecycleTracker
        get() = host

    /**
     * Both the nav controller and the graph come from the current activity; if either is missing,
     * nothing is posted.
     */
    override suspend fun start(effect: Effect?) {
        val navController =
            host.getCurrentActivity()?.findNavController(R.id.activity_settings_nav_host)

        val graph = navController?.navInflater?.inflate(R.navigation.nav_graph_settings)

        graph?.run {
            host.getCurrentActivity()?.runOnUiThread(
                EditCardRunnable(1, this@ManageFavouritesRouter, this@run)
            )
        }

    }

    /**
     * Editing and adding both go through the same launcher, keyed by the effect passed in.
     */
    override fun openManageFavourites(params: Effect.EditFavourite) {
        navigator.launch(params)
    }

    override fun openAddFavourite(params: Effect.CreateFavourite) {
        navigator.launch(params)
    }

    override fun dismiss() {
        host.getCurrentActivity()?.finish()
    }
}
