/*
 * Button callback that forwards to the acknowledge action's positiveAction.
 */
package offer

import booking.model.AcknowledgeBookingAction

class FirstButtonCallback(private val callbacks: AcknowledgeBookingAction) : () -> Unit {
  override fun invoke() = callbacks.positiveAction()
}
