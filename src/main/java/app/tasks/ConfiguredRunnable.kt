package app.tasks

import androidx.navigation.NavGraph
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
                // With no current activity or nav host the graph is left unset.
                navigator.navController?.setGraph(graph, null)
            }
        }
    }
}
