/*
 * Wraps a NotificationsPermissionPromptRef as a suspend () -> Unit that calls it.
 */
package hilt.drivernotfound

import app.booking.bindings.NotificationsPermissionPromptRef

class NoArgCallbackAdapter(
    private val callback: NotificationsPermissionPromptRef
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callback()
    }
}
