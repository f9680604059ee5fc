package app.gate

import permission.PermissionResult

/**
 * Asks the system for runtime permissions and reads whether one is held, from an activity.
 */
interface PermissionGate {
    /**
     * Shows the system prompt for [permissions]; the answer comes back to the activity under
     * [requestCode].
     */
    fun requestPermissions(requestCode: Int, permissions: List<String>)

    /**
     * Whether [permission] is held, and if not, whether a rationale should be shown first.
     */
    fun checkPermission(permission: String): PermissionResult
}
