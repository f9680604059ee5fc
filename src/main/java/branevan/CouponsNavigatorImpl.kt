package branevan

import app.lifecycle.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.tasks.ConfiguredRunnable
import com.apcurium.MK.ACTaxi.R

class CouponsNavigatorImpl(
    val host: ActivityLifecycleTracker,
) : CouponsNavigator {

    /** The tracker of the current activity, read by the runnables this navigator posts. */
    val activityProvider: ActivityLifecycleTracker
        get() = host

    /**
     * The coupons nav host's controller, read from its fragment: the fragment has one from its
     * creation on, before its view exists, so this can be read off the main thread while the
     * activity is still being created. Null without an activity or that nav host.
     */
    val navController: NavController?
        get() = (host.getCurrentActivity()?.supportFragmentManager
            ?.findFragmentById(R.id.activity_manage_coupons_flow_nav_host) as? NavHostFragment)?.navController

    /**
     * Every effect inflates and applies the same coupons graph; the effect value is unused.
     */
    override suspend fun start(effect: Effect?) {
        // Silently does nothing when no activity is current or it lacks this nav host.
        val navController = navController
        if (navController != null) {
            // the inflated coupons graph is applied on the UI thread
            val graph = navController.navInflater.inflate(R.navigation.nav_graph_manage_coupons)
            // The activity is fetched again, so it may be null here and skip the work.
            host.getCurrentActivity()?.runOnUiThread(ConfiguredRunnable(1, this, graph))
        }
    }


    override fun finishFlow() {
        // No-op when no activity is tracked as current.
        host.getCurrentActivity()?.finish()
    }

    /**
     * The list is the flow's first screen, so dismissing it leaves the whole flow.
     */
    override fun dismissCoupons() {
        finishFlow()
    }

}
