/*
 * Wraps a VehicleListViewModel as a function that calls requestDismiss.
 */
package app.booking.ui2

import app.core.callbacks.VehicleListViewModel

class DismissRequestRef(private val receiver: VehicleListViewModel) : () -> Unit {
    override fun invoke() {
        receiver.requestDismiss()
    }
}
