package app.permissions

import permission.PermissionResult

/**
 * Reads whether a runtime permission is held.
 */
interface PermissionChecker {
    /**
     * A [PermissionResult.Decision] when it could be read; [PermissionResult.Unavailable] when there
     * is no activity to read it from.
     */
    suspend fun checkPermission(permission: String): PermissionResult
}
