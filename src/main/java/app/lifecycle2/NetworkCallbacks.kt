/*
 * Reacts to app-level lifecycle events from ActivityLifecycleTracker by managing background
 * uploads. On start it cancels uploads through the scheduler's executor. On stop it schedules
 * uploads, but only when the current network type is Wi-Fi. Both paths need the context to still
 * be reachable and TaskScheduler.getInstance to succeed. Pause and resume are ignored.
 */
package app.lifecycle2

import android.content.Context
import android.net.ConnectivityManager
import common.scheduleUploads
import app.logging.Logger
import app.logging.Logging
import net.NetworkInfoProvider
import work.TaskScheduler
import work.executor.WorkTaskExecutor
import work.utils.CancelUploadRunnable
import java.lang.ref.WeakReference

class NetworkCallbacks(
    val networkInfoProvider: NetworkInfoProvider,
    context: Context
) : ActivityLifecycleTracker.LifecycleListener {

    /**
     * A weak reference, so this listener does not keep the context alive; once it is cleared,
     * start and stop do nothing.
     */
    val contextRef = WeakReference(context)

    override fun onAppStarted() {
        contextRef.get()?.let { context ->
            try {
                // The scheduler is probed first, because getInstance throws when the scheduler is
                // not set up.
                if (isSchedulerInitialized(context)) {
                    val scheduler = TaskScheduler.getInstance(context)
                    val cancelRunnable = CancelUploadRunnable(scheduler)
                    (scheduler.taskExecutor as WorkTaskExecutor).execute(cancelRunnable)
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException from getting the scheduler or running the cancel task
                // is logged under the maintainer and telemetry categories instead of crashing the
                // start callback.
                Logging.logger.log(
                    Logger.LogLevel.ERROR,
                    listOf(Logger.LogCategory.MAINTAINER, Logger.LogCategory.TELEMETRY),
                    "Error cancelling the UploadWorker", e
                )
            }
        }
    }

    override fun onAppPaused() {}

    override fun onAppResumed() {}

    override fun onAppStopped() {
        // On any network type other than Wi-Fi, stopping the app schedules nothing.
        networkInfoProvider.currentNetworkInfo().type.let {
            if (it == ConnectivityManager.TYPE_WIFI) {
                contextRef.get()?.let { context ->
                    if (isSchedulerInitialized(context)) {
                        context.scheduleUploads()
                    }
                }
            }
        }
    }

    // The scheduler counts as initialized when getting its instance does not fail
    private fun isSchedulerInitialized(context: Context): Boolean =
        try {
            TaskScheduler.getInstance(context)
            true
        } catch (e: Exception) {
            false
        }
}
