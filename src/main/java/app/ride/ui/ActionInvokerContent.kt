/*
 * Adapts a ListItemActionModel into a no-argument function that runs the model's onClick handler
 * each time it is invoked.
 */
package app.ride.ui

import app.toolbar.ListItemActionModel

internal class ActionInvokerContent(
    private val handlers: ListItemActionModel
) : () -> Unit {
    override fun invoke() {
        handlers.onClick.invoke()
    }
}
