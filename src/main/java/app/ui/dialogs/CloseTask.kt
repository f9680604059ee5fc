package app.ui.dialogs

import history.navigation.HistoryCoordinatorImpl

/**
 * Closes the screen on top of a coordinator's navigation host; [kind] says which coordinator
 * [target] is (3: the history one), and a target of another type makes the cast throw.
 */
class CloseTask(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Nothing happens when the history activity has no navigation host.
            3 -> (target as HistoryCoordinatorImpl).navHostController?.popBackStack()
            else -> throw IllegalArgumentException("CloseTask has no screen to close for kind $kind")
        }
    }
}
