/*
 * Checks for and starts in-app updates through the Play Core AppUpdateManager. Both public methods
 * go through fetchUpdateInfo, which returns the cached AppUpdateInfo or suspends until
 * UpdateInfoCompleteListener stores the query result and resumes with it, null on failure. A null
 * result becomes a Failure or Error, and otherwise isUpdateAvailable decides. requestUpdate also
 * needs a current activity from the tracker and clears the cache after starting an immediate
 * update flow.
 */
package app.update

import app.error.AppError
import app.lifecycle.ActivityLifecycleTracker
import app.logging.Logger
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import kotlin.coroutines.suspendCoroutine
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import state.Result
import state.Result.Failure
import state.Result.Success
import state.Status
import state.Status.Empty
import state.Status.Error
import com.google.android.gms.tasks.TaskExecutors
import app.logging.logTag

class AndroidApplicationUpdateDataSource(
    private val activityProvider: ActivityLifecycleTracker,
    private val updateInstaller: AppUpdateManager,
) : ApplicationUpdateDataSource {

    /**
     * Cached info that UpdateInfoCompleteListener writes; while it is non-null, fetchUpdateInfo
     * skips the Play Core query.
     */
    var updateInfo: AppUpdateInfo? = null

    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> {
        val info = fetchUpdateInfo()
        return if (info != null) {
            Logger.LoggerShortcuts.debug(logTag(), "Is update available: ${isUpdateAvailable(info)}.")
            Success(ApplicationUpdateInfo(isUpdateAvailable(info)))
        } else {
            Failure(AppError("Unable to determine if update is available."))
        }
    }

    override suspend fun requestUpdate(): Status {
        // The update flow is started from this activity, so without one no update info is fetched
        // at all.
        val activity = activityProvider.currentActivity
        if (activity == null) {
            Logger.LoggerShortcuts.debug(logTag(), "Unable to update. Missing activity.")
            return Error(AppError("Unable to update. Missing activity."))
        } else {
            val info = fetchUpdateInfo()
            return if (info != null) {
                if (isUpdateAvailable(info)) {
                    Logger.LoggerShortcuts.debug(logTag(), "Updating application.")
                    // Empty is returned as soon as the flow is started; the Task returned by
                    // startUpdateFlow is not observed here.
                    updateInstaller.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    // Clearing the cache makes the next check query Play Core again instead of
                    // reusing info from before the flow.
                    updateInfo = null
                    Empty
                } else {
                    Logger.LoggerShortcuts.debug(logTag(), "Unable to update.")
                    Error(AppError("Unable to update."))
                }
            } else {
                Error(AppError("Unable to update."))
            }
        }
    }

    private suspend fun fetchUpdateInfo(): AppUpdateInfo? {
        updateInfo?.let {
            return it
        }
        // The listener runs on the main thread executor and resumes the continuation once per
        // task, with the info or with null.
        return suspendCoroutine { continuation ->
            updateInstaller
                .appUpdateInfo
                .addOnCompleteListener(
                    TaskExecutors.MAIN_THREAD,
                    UpdateInfoCompleteListener<AppUpdateInfo?>(this@AndroidApplicationUpdateDataSource, continuation)
                )
        }
    }

    // Type 2 also needs the default update options to be allowed; type 3 is accepted as is.
    private fun isUpdateAvailable(info: AppUpdateInfo): Boolean =
        info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)) || info.updateAvailability() == 3
}
