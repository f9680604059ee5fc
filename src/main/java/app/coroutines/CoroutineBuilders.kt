package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Coroutine starters for code that has no lifecycle scope of its own, such as system callbacks.
 */
object CoroutineBuilders {

    /**
     * Lives as long as the process; a failing child does not cancel the others.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Starts [block] in the application-wide scope and returns its job without waiting for it.
     */
    fun appScopeLaunch(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
}
