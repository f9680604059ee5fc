/*
 * Wraps an EmptyStringHandler as a suspend (String) -> Unit, passing the id through unchanged.
 */
package hilt.drivernotfound

import app.booking.bindings.EmptyStringHandler

class CancelledCallbackAdapter(private val callback: EmptyStringHandler) : suspend (String) -> Unit {
    override suspend operator fun invoke(id: String) {
        callback(id)
    }
}
