/*
 * Exposes the extras of the current activity's intent as navigation parameters. It reads all of
 * them as a Bundle, or removes the single EXTRA_NAVIGATION_PARAMS entry. When no activity is
 * tracked, both methods return an error carrying an AppError.
 */
package intent

import android.os.Bundle
import app.lifecycle.ActivityLifecycleTracker
import app.error.AppError
import state.Result
import state.Status

class ActivityNavigationParams(
    private val activityProvider: ActivityLifecycleTracker
) :
    NavigationParamsSource {
    /**
     * Only that one key is removed; any other extras stay on the intent.
     */
    override fun clearExtras(): Status {
        return activityProvider.currentActivity
            ?.let {
                it.intent.removeExtra("EXTRA_NAVIGATION_PARAMS")
                Status.Empty
            } ?: getDefaultNavigationParamsClearError()
    }

    /**
     * Returns the whole extras Bundle, not just the navigation key; a null Bundle also yields
     * Failure.
     */
    override fun getExtras(): Result<Bundle> {
        return activityProvider.currentActivity
            ?.let { it.intent.extras }
            ?.let { Result.Success(it) } ?: getDefaultNavigationParamsFailureResult()
    }

    private fun getDefaultNavigationParamsClearError() =
        Status.Error(
            AppError("Failed to clear intent extra with key=EXTRA_NAVIGATION_PARAMS."))

    private fun getDefaultNavigationParamsFailureResult() =
        Result.Failure(
            AppError("Failed to get navigation params."))

}
