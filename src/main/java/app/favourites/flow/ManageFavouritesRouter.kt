package app.favourites.flow

import app.lifecycle.getCurrentActivity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.navigation2.AltNavigationLauncher
import com.apcurium.MK.ACTaxi.R
import app.navigation5.EditCardRunnable
import com.belronex.passengerapp.NavGraphManageFavouritesActionEditFavourite

class ManageFavouritesRouter(
    val host: ActivityLifecycleTracker,
    private val navigator: AltNavigationLauncher
) : ManageFavouritesView {

    /** The tracker of the current activity, read by the runnables this router posts. */
    val activityProvider: ActivityLifecycleTracker
        get() = host

    /**
     * The settings nav host's controller, read from its fragment: the fragment has one from its
     * creation on, before its view exists, so this can be read off the main thread while the
     * activity is still being created. Null without an activity or that nav host.
     */
    val navController: NavController?
        get() = (host.getCurrentActivity()?.supportFragmentManager
            ?.findFragmentById(R.id.activity_settings_nav_host) as? NavHostFragment)?.navController

    /**
     * Both the nav controller and the graph come from the current activity; if either is missing,
     * nothing is posted.
     */
    override suspend fun start(effect: Effect?) {
        val graph = navController?.navInflater?.inflate(R.navigation.nav_graph_settings)

        graph?.run {
            host.getCurrentActivity()?.runOnUiThread(
                EditCardRunnable(1, this@ManageFavouritesRouter, this@run)
            )
        }

    }

    /**
     * Editing and adding both go through the same launcher, keyed by the effect passed in. In the
     * manage favourites flow itself, the list follows that flow's graph instead: to the editor of
     * the favourite, or to the address search of the one to add.
     */
    override fun goToEditFavourite(params: Effect.EditFavourite) {
        val directions = NavGraphManageFavouritesActionEditFavourite(params.favourite)
        if (!followManageFavouritesGraph(directions.actionId, directions.arguments)) {
            navigator.launch(params)
        }
    }

    override fun openAddFavourite(params: Effect.CreateFavourite) {
        // Without a type the address search keeps its own default.
        val arguments = params.type?.let { bundleOf("favouriteType" to it) }
        if (!followManageFavouritesGraph(R.id.nav_graph_manage_favourites_action_add_favourite_address, arguments)) {
            navigator.launch(params)
        }
    }

    /**
     * Follows [actionId] on the UI thread when the current activity hosts the manage favourites
     * graph; false, with nothing done, anywhere else.
     */
    private fun followManageFavouritesGraph(actionId: Int, arguments: Bundle?): Boolean {
        val activity = host.getCurrentActivity() ?: return false
        val flowHost = activity.supportFragmentManager
            .findFragmentById(R.id.activity_manage_favourites_flow_nav_host) as? NavHostFragment ?: return false
        activity.runOnUiThread { flowHost.navController.navigate(actionId, arguments) }
        return true
    }

    override fun dismiss() {
        host.getCurrentActivity()?.finish()
    }
}
