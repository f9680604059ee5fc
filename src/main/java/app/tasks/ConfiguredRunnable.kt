package app.tasks

import android.os.Process
import android.os.StrictMode
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.navhost.NavHosts
import com.apcurium.MK.ACTaxi.R
import com.google.firebase.concurrent.CustomThreadFactory
import branevan.CouponsNavigatorImpl

/**
 * Runs the action selected by [kind] with the captured values.
 */
class ConfiguredRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val factory = first as CustomThreadFactory
                val runnable = second as Runnable
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable, so it runs under both.
                Process.setThreadPriority(factory.priority)
                val policy: StrictMode.ThreadPolicy? = factory.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            else -> {
                val navigator = first as CouponsNavigatorImpl
                val graph = second as NavGraph
                val activity = navigator.activityProvider.currentActivity()
                // With no current activity no controller is looked up and the graph is left unset.
                val navController: NavController? = if (activity != null) {
                    NavHosts.findNavController(activity, R.id.activity_manage_coupons_flow_nav_host)
                } else {
                    null
                }
                navController?.setGraph(graph, null)
            }
        }
    }
}
