package app.runnables

import coordinator.Coordinator
import history.navigation.HistoryCoordinatorImpl

/**
 * Runs the step chosen by [action] on the coordinator's nav controller; the coordinator must be
 * the type the action casts to, otherwise run() throws.
 */
class MiscActionRunnable(private val coordinator: Coordinator, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // Leaves the history screen shown; nothing happens without a nav host.
            3 -> (coordinator as HistoryCoordinatorImpl).navHostController?.popBackStack()
            else -> throw IllegalArgumentException("No step for action $action")
        }
    }
}
