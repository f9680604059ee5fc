/*
 * Callback that forwards to the negativeAction of the AcknowledgeBookingAction it was built with.
 */
package offer

import booking.model.AcknowledgeBookingAction

class SecondaryActionHandler(val actions: AcknowledgeBookingAction) : () -> Unit {
    override fun invoke() {
        actions.negativeAction()
    }
}
