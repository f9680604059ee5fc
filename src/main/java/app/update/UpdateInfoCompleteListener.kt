/*
 * Bridges a Play Core task to a suspended coroutine. When the task completes, the listener stores
 * its AppUpdateInfo in the data source's cache, or clears the cache and logs the exception if the
 * task failed. It then resumes the continuation with the cached value.
 */
package app.update

import app.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.logging.logTag

class UpdateInfoCompleteListener<ResultT>(
    private val dataSource: AndroidApplicationUpdateDataSource,
    private val continuation: Continuation<AppUpdateInfo?>,
) : OnCompleteListener<AppUpdateInfo?> {

    override fun onComplete(task: Task<AppUpdateInfo?>) {
        if (task.isSuccessful) {
            dataSource.updateInfo = task.result
            continuation.resume(dataSource.updateInfo)
        } else {
            dataSource.updateInfo = null
            Logger.LoggerShortcuts.debug(
                dataSource.logTag(),
                "Failed to get app update info. Exception: ${task.exception?.message}"
            )
            // The resumed value is null here, which callers of fetchUpdateInfo turn into a Failure
            // or Error.
            continuation.resume(dataSource.updateInfo)
        }
    }
}
