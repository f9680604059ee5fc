package app.permissionhandler.impl

import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentActivity
import app.permission.PermissionRequester
import app.permissionhandler.PermissionHandler
import kotlinx.coroutines.Dispatchers
import permission.PermissionResult
import kotlinx.coroutines.withContext

/**
 * Requests the permissions from the current activity, on the main thread (in place when called on
 * it: the notification prompt asks after dismissing itself, and its scope ends once the dismissal
 * runs). With no current activity nothing is requested.
 */
class PermissionHandlerImpl(
    private val activityTracker: ActivityLifecycleTracker,
) : PermissionHandler {

    override suspend fun requestPermissions(requestCode: Int, permissions: List<String>) {
        val activity = activityTracker.getCurrentActivity() ?: return
        withContext(Dispatchers.Main.immediate) {
            PermissionRequester(activity).requestPermissions(requestCode, permissions)
        }
    }

    /**
     * Read from the current activity on the main thread; with no current activity the answer is
     * [PermissionResult.Unavailable].
     */
    override suspend fun checkPermission(permission: String): PermissionResult {
        val activity = activityTracker.getCurrentActivity() ?: return PermissionResult.Unavailable
        return withContext(Dispatchers.Main.immediate) {
            PermissionRequester(activity).checkPermission(permission)
        }
    }
}
