package permission

/**
 * What the system answers for one runtime permission: a [Decision] that it is held or not.
 */
sealed class PermissionResult {

    /**
     * The permission is held when [granted] is true.
     */
    open class Decision(val granted: Boolean) : PermissionResult()

    /**
     * The permission is held; there is nothing to explain.
     */
    object Granted : Decision(true)

    /**
     * The permission is not held; [shouldShowRationale] tells whether to explain why it is asked
     * before asking again.
     */
    class Denied(val shouldShowRationale: Boolean) : Decision(false)

    /**
     * Nothing could be asked: there is no activity in front to read the permission from.
     */
    object Unavailable : PermissionResult()
}
