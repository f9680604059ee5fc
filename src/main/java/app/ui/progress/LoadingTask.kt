package app.ui.progress

import history.navigation.HistoryCoordinatorImpl
import ui.feedback.LoadingDialog

/**
 * Shows the app's loading dialog over a coordinator's screen; [kind] says which coordinator
 * [target] is (4: the history one). The dialog is closed with the back key.
 */
class LoadingTask(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                // Nothing is shown when the history activity has no navigation host.
                val context = (target as HistoryCoordinatorImpl).navHostController?.context ?: return
                LoadingDialog(context).dialog?.show()
            }
            else -> throw IllegalArgumentException("LoadingTask has no screen to show loading on for kind $kind")
        }
    }
}
