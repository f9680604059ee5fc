package app.ui.activity

import android.app.Activity

/**
 * UI-thread step run against one activity. Type 2 finishes it, which ends the flow it hosts.
 */
class ActivityEndTask(
    private val activity: Activity,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            2 -> activity.finish()
            else -> throw IllegalArgumentException("Unknown activity task type $type")
        }
    }
}
