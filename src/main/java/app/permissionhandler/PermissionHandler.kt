package app.permissionhandler

import permission.PermissionResult

/**
 * Asks the system for runtime permissions; the answer comes back through the activity's
 * onRequestPermissionsResult under [requestPermissions]'s request code.
 */
interface PermissionHandler {
    suspend fun requestPermissions(requestCode: Int, permissions: List<String>)

    /** Whether [permission] is held, read from the activity in front. */
    suspend fun checkPermission(permission: String): PermissionResult
}
