/*
 * Button callback that forwards to the acknowledge action's negativeAction.
 */
package offer

import booking.model.AcknowledgeBookingAction

class SecondButtonCallback(private val callbacks: AcknowledgeBookingAction) : () -> Unit {
  override fun invoke() = callbacks.negativeAction()
}
