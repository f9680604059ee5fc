/*
 * Drives navigation for the tips screen through the nav host fragment of whichever activity the
 * lifecycle tracker reports as current. Each call hops onto that activity's UI thread and does
 * nothing when no activity is current, and the nav controller is looked up again on each call
 * rather than kept.
 */
package tips

import app.lifecycle.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.apcurium.MK.ACTaxi.R
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.BookingRoutingTask

/**
 * Implementation of TipsNavigator that runs its navigation work on the current activity's UI
 * thread, keeping it separate from ViewModels.
 */
class TipsNavigatorImpl(
    val activityProvider: ActivityLifecycleTracker
) : TipsNavigator {

    override fun showTipsUnavailable() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()
        }
    }

    override fun showTipsError() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()
        }
    }

    override fun dismissTips() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigateUp()
        }
    }

    /**
     * Returns null when there is no current activity, no fragment with that id, or a fragment that
     * is not a NavHostFragment.
     */
    fun getNavController(): NavController? {
        val activity = activityProvider.getCurrentActivity()
        val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.activity_tips_nav_host) as? NavHostFragment
        return navHostFragment?.navController
    }
    override suspend fun start(effect: Effect?) {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingRoutingTask(this, 2))
    }
}
