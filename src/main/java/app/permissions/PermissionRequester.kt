/*
 * Adds a suspending request step to the checking contract of PermissionChecker.
 */
package app.permissions

interface PermissionRequester : PermissionChecker {
  suspend fun requestPermissions()
}
