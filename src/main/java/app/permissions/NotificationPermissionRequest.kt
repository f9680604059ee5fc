/*
 * Asks for the notification-posting permission through a permission handler, and forwards
 * single-permission checks to the same handler.
 */
package app.permissions

import android.Manifest
import permission.PermissionResult
import app.permissionhandler.PermissionHandler
import app.permissionhandler.impl.PermissionHandlerImpl

class NotificationPermissionRequest(
  permissionHandler: PermissionHandlerImpl
) : PermissionRequester {

  private val permissionHandler: PermissionHandler = permissionHandler

  /**
   * Only POST_NOTIFICATIONS is requested, under request code 2222, which differs from the location
   * requester's 666.
   */
  override suspend fun requestPermissions() = permissionHandler.requestPermissions(
      requestCode = 2222,
      permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
  )

  /** Whether [permission] is held, through the same permission handler. */
  override suspend fun checkPermission(permission: String): PermissionResult =
      permissionHandler.checkPermission(permission)
}
