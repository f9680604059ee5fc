package app.deeplink

import android.net.Uri
import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import state.Result

/**
 * Reads the deep link from the intent of the activity that the lifecycle tracker sees in front.
 */
class DeepLinkSourceImpl(
    private val activityTracker: ActivityLifecycleTracker
) : DeepLinkSource {

    override fun getUri(): Result<Uri> {
        val activity = activityTracker.currentActivity
            ?: return Result.Failure(AppError("No activity in front to read a deep link from"))
        val uri = activity.intent?.data
            ?: return Result.Failure(AppError("The front activity was not opened from a deep link"))
        return Result.Success(uri)
    }
}
