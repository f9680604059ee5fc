package app.tip

import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentActivity
import com.apcurium.MK.ACTaxi.R

/**
 * Navigates the tip settings' graph in the tips activity that is current. Every call runs on the UI
 * thread of that activity and does nothing when there is none.
 */
class CustomTipCoordinatorImpl(
    private val activityProvider: ActivityLifecycleTracker,
) : CustomTipCoordinator {

    override fun goToCustomTip() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_tips_action_set_tip)
        }
    }

    override fun onDismissCustomTip() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigateUp()
        }
    }

    override fun onDismissDefaultTip() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { activity.finish() }
        }
    }

    /**
     * The tips activity's navigation controller; null when the current activity has no tips
     * navigation host.
     */
    private fun getNavController(): NavController? {
        val activity = activityProvider.getCurrentActivity() ?: return null
        return try {
            Navigation.findNavController(activity, R.id.activity_tips_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }
}
