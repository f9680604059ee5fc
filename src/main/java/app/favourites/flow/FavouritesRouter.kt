/*
 * Routes the manage-favourites flow on the activity the lifecycle tracker reports as current. Each
 * step is posted to that activity's UI thread as a runnable that calls back into this router.
 * navController looks up the flow's nav host on every read, so runnables see the activity current
 * when they run, and every action is dropped when no activity is current. start inflates the
 * flow's graph and hands it, with the effect, to a runnable; for an edit-favourite effect it then
 * also posts the favourite for dispatch.
 */
package app.favourites.flow

import app.lifecycle.getCurrentActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.tasks.BundleRunnable
import app.tasks.DispatchRunnable
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import tasks.FavouriteTypeRunnable

class FavouritesRouter(
    private val host: ActivityLifecycleTracker
) : FavouritesView {

    /**
     * showSuccess, showError and the three back methods all post the same runnable type, differing
     * only in the constant passed.
     */
    override fun showSuccess()  {
        host.getCurrentActivity()?.runOnUiThread(
            FavouritesBackRunnable(this, FavouritesBackRunnable.SUCCESS)
        )
    }

    override fun showError() {
        host.getCurrentActivity()?.runOnUiThread(
            FavouritesBackRunnable(this, FavouritesBackRunnable.FAILURE)
        )
    }

    override suspend fun start(effect: Effect?) {

        // Read inside the suspend call itself; without a nav controller or inflater, nothing at
        // all is posted.
        navController?.run {
            val graph = navInflater?.inflate(R.navigation.nav_graph_manage_favourites)

            graph?.run {

                // Posted from the same thread before the edit dispatch below, so runOnUiThread
                // runs or queues it ahead of that dispatch.
                host.getCurrentActivity()?.runOnUiThread(
                    BundleRunnable(2, this@FavouritesRouter, this@run, effect)
                )

                // Only an edit-favourite effect adds a step; every other listed effect, and null,
                // leaves the graph runnable as the sole action.
                when (effect) {
                    Effect.Cancelled -> Unit
                    Effect.Dismissed -> Unit
                    Effect.Unauthorized -> Unit
                    null -> Unit

                    is Effect.BookingRating -> Unit

                    is Effect.DeprecationNotice -> Unit

                    is Effect.EditCard -> Unit

                    is Effect.PrebookingPaymentAuthorization -> Unit

                    is Effect.CreateFavourite -> Unit

                    is Effect.ElnoVia -> Unit

                    is Effect.ManageFavourites -> Unit

                    is Effect.EditFavourite -> host.getCurrentActivity()?.runOnUiThread(
                        DispatchRunnable(1, effect.favourite, this@FavouritesRouter)
                    )
                }
            }
        }
    }

    /**
     * Recomputed on each access; null without a current activity or a NavHostFragment under the
     * manage-favourites nav host id.
     */
    val navController: NavController?
        get() {
            val current: FragmentActivity? = host.getCurrentActivity()
            val manager = current?.supportFragmentManager
            val fragment = manager?.findFragmentById(R.id.activity_manage_favourites_flow_nav_host)
            val navHostFragment = fragment as? NavHostFragment
            return navHostFragment?.navController
        }

    override fun dismiss() {
        host.getCurrentActivity()?.finish()
    }

    override fun deleteFavourite(type: DomainFavouriteType?) {
        host.getCurrentActivity()?.runOnUiThread(
            FavouriteTypeRunnable(2, type, this)
        )
    }

    /**
     * Finishes the current activity through dismiss, if there is one.
     */
    override fun close() {
        dismiss()
    }

    /**
     * The task reads navController only when it runs on the UI thread, so if the nav host is gone
     * by then, nothing is navigated.
     */
    override fun saveFavourite(type: DomainFavouriteType, address: DomainAddress) {
        host.getCurrentActivity()?.runOnUiThread(
            DeleteFavouriteTask(
                type = type,
                address = address,
                owner = this
            )
        )
    }

    override fun onBackFromEditFavourite() {
        host.getCurrentActivity()?.runOnUiThread(
            FavouritesBackRunnable(this, FavouritesBackRunnable.BACK)
        )
    }

    override fun onBackFromEditFavouriteAddress() {
        host.getCurrentActivity()?.runOnUiThread(
            FavouritesBackRunnable(this, FavouritesBackRunnable.BACK)
        )
    }

    override fun onBackFromConfirmFavourite() {
        host.getCurrentActivity()?.runOnUiThread(
            FavouritesBackRunnable(this, FavouritesBackRunnable.BACK)
        )
    }

    override fun goToEditFavouriteAddress(type: DomainFavouriteType?) {
        host.getCurrentActivity()?.runOnUiThread(
            FavouriteTypeRunnable(FavouriteTypeRunnable.EDIT_ADDRESS, type, this)
        )
    }

    /**
     * Opens the confirm destination on the UI thread, as [saveFavourite] does.
     */
    override fun goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) {
        host.getCurrentActivity()?.runOnUiThread(
            DeleteFavouriteTask(
                type = type,
                address = address,
                owner = this
            )
        )
    }
}
