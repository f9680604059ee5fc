/*
 * Routes the add-favourite flow on whichever activity the lifecycle tracker reports as current.
 * Each action posts a runnable to that activity's UI thread, and those runnables reach back
 * through navController, which finds the add-favourite nav host fragment on every read. When no
 * activity is current, the action is dropped. start installs the add-favourite graph, while
 * dismiss finishes the activity.
 */
package app.favourites.flow

import app.lifecycle.getCurrentActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.tasks.ExecutorRunnable
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.navigation5.NavigationRunnable

class AddFavouriteRouter(
    private val host: ActivityLifecycleTracker
) : AddFavouriteView {

    override fun showError() {
        host.getCurrentActivity()?.runOnUiThread(
            NavigationRunnable(this, 2)
        )
    }

    override suspend fun start(effect: Effect?) {
        // The task reads navController and changes the graph itself, so this work runs on the UI
        // thread even when start is called from a coroutine.
        host.getCurrentActivity()?.runOnUiThread(
            FavouriteNavigationTask(
                owner = this,
                effect = effect
            )
        )
    }

    /**
     * Recomputed on each access; null when there is no current activity, no fragment under the nav
     * host id, or the fragment is not a NavHostFragment.
     */
    val navController: NavController?
        get() {
            val current: FragmentActivity? = host.getCurrentActivity()
            val manager = current?.supportFragmentManager
            val fragment = manager?.findFragmentById(R.id.activity_add_favourite_flow_nav_host)
            val navHostFragment = fragment as? NavHostFragment
            return navHostFragment?.navController
        }


    override fun dismiss() {
        host.getCurrentActivity()?.finish()
    }

    override fun saveFavourite(type: DomainFavouriteType, address: DomainAddress) {
        host.getCurrentActivity()?.runOnUiThread(
            ExecutorRunnable(1, type, address, this)
        )
    }

    /**
     * Opens the confirm destination for [type] at [address] on the UI thread, as [saveFavourite]
     * does.
     */
    fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) {
        host.getCurrentActivity()?.runOnUiThread(
            ExecutorRunnable(1, type, address, this)
        )
    }

    /**
     * Leaves the confirm screen, going up the add-favourite graph on the UI thread.
     */
    fun onBackFromConfirmFavourite() {
        host.getCurrentActivity()?.runOnUiThread(
            NavigationRunnable(this, 2)
        )
    }
}
