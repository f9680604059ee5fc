/*
 * Reads and clears the data URI of the intent belonging to the activity the lifecycle tracker
 * currently holds. Instead of throwing, each method returns a failure carrying an AppError when
 * there is no current activity.
 */
package intent

import android.net.Uri
import app.lifecycle.ActivityLifecycleTracker
import app.error.AppError
import state.Result
import state.Status

class ActivityIntentDataSource(
    private val activityProvider: ActivityLifecycleTracker
) : IntentDataSource {
    /**
     * Failure is also returned when the activity exists but its intent or data is null.
     */
    override fun getIntentData(): Result<Uri> {
        return activityProvider.currentActivity
            ?.intent
            ?.data
            ?.let { data -> Result.Success(data) }
            ?: getDefaultDataFailureResult()
    }

    /**
     * Gives Status.Empty whenever an activity exists, even if its intent is null, because the safe
     * call just skips the assignment.
     */
    override fun clearIntentData(): Status {
        return activityProvider.currentActivity
            ?.let { it.intent?.data = null
                Status.Empty}
            ?: getDefaultDataClearError()
    }

    private fun getDefaultDataFailureResult() =
        Result.Failure(
            AppError("Failed to get intent data."))

    private fun getDefaultDataClearError() =
        Status.Error(
            AppError("Failed to clear intent data."))
}
