/*
 * Callback that forwards to the positiveAction of the AcknowledgeBookingAction it was built with.
 */
package offer

import booking.model.AcknowledgeBookingAction

class PrimaryActionHandler(val actions: AcknowledgeBookingAction) : () -> Unit {
    override fun invoke() {
        actions.positiveAction()
    }
}
