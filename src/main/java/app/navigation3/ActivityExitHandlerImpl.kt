/*
 * Closes the current activity's task and runs an injected suspending action. start does nothing.
 * If no activity is current, closeAllScreens has no effect.
 */
package app.navigation3

import action.ActionProvider
import android.app.Activity
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker

class ActivityExitHandlerImpl(
    private val activityProvider: ActivityLifecycleTracker,
    action: ActionProvider,
) : ActivityExitHandler {

    /**
     * The ActionProvider is held as a suspend function of Effect?, and invokeAction calls it with
     * null.
     */
    private val action: suspend (Effect?) -> Unit = action

    override suspend fun start(effect: Effect?) = Unit

    override fun closeAllScreens() {
        try {
            // finishAffinity throws IllegalStateException while the activity has a result to
            // deliver; setting RESULT_CANCELED clears that result so the second call can finish
            // the task.
            activityProvider.currentActivity?.finishAffinity()
        } catch (e: IllegalStateException) {
            activityProvider.currentActivity?.setResult(Activity.RESULT_CANCELED)
            activityProvider.currentActivity?.finishAffinity()
        }
    }


    override suspend fun invokeAction() {
        action(null)
    }
}
