/*
 * Asks for fine and coarse location together through a permission handler, and forwards
 * single-permission checks to that same handler.
 */
package app.permissions

import android.Manifest
import permission.PermissionResult
import app.permissionhandler.PermissionHandler
import app.permissionhandler.impl.PermissionHandlerImpl

class LocationPermissionRequest(
  permissionHandler: PermissionHandlerImpl
) : PermissionRequester {

  private val permissionHandler: PermissionHandler = permissionHandler

  /**
   * Uses request code 666, which differs from the 2222 used by the notification requester.
   */
  override suspend fun requestPermissions() = permissionHandler.requestPermissions(
      requestCode = 666,
      permissions = listOf(
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION
      )
  )

  /** Whether [permission] is held, through the same permission handler. */
  override suspend fun checkPermission(permission: String): PermissionResult =
      permissionHandler.checkPermission(permission)
}
