package app.tasks

import androidx.navigation.NavController
import app.lifecycle.getCurrentActivity
import androidx.navigation.NavGraph
import androidx.navigation.Navigation as NavHosts
import com.apcurium.MK.ACTaxi.R
import java.util.concurrent.ThreadFactory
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
                // Firebase's CustomThreadFactory (package-private) keeps its priority and StrictMode
                // policy private; the thread it makes runs the wrapper that applies both.
                val factory = first as ThreadFactory
                val runnable = second as Runnable
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable, so it runs under both: Thread.run runs the factory's wrapper
                // here, on the current thread.
                factory.newThread(runnable).run()
            }
            else -> {
                val navigator = first as CouponsNavigatorImpl
                val graph = second as NavGraph
                val activity = navigator.host.getCurrentActivity()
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
