package app.permissionhandler

/**
 * Asks the system for runtime permissions; the answer comes back through the activity's
 * onRequestPermissionsResult under [requestPermissions]'s request code.
 */
interface PermissionHandler {
    suspend fun requestPermissions(requestCode: Int, permissions: List<String>)
}
