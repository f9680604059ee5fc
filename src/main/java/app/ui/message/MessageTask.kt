package app.ui.message

import android.widget.Toast
import history.navigation.HistoryCoordinatorImpl

/**
 * Shows [message] to the passenger as a toast over a coordinator's screen; [kind] says which
 * coordinator [target] is (2: the history one). A null message shows nothing.
 */
class MessageTask(
    private val kind: Int,
    private val target: Any,
    private val message: String?,
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val text = message ?: return
                // The toast needs the history activity's context, taken from its navigation host.
                val context = (target as HistoryCoordinatorImpl).navHostController?.context ?: return
                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            }
            else -> throw IllegalArgumentException("MessageTask has no screen to show a message on for kind $kind")
        }
    }
}
