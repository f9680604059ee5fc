package app.permissions

/**
 * A single suspending request for a fixed set of runtime permissions.
 */
interface PermissionRequester {
  suspend fun requestPermissions()
}
