package app.booking.bindings

import app.navigation5.ElnoViaCoordinator

/**
 * Adapter class for invoking a function reference.
 */
class GoToAssigningDriverCustomCancellationReasonRef(
    private val receiver: ElnoViaCoordinator
) : (String?) -> Unit {
    /**
     * Null is a valid reason here and is forwarded to the coordinator as is.
     */
    override fun invoke(p1: String?) {
        receiver.goToAssigningDriverCustomCancellationReason(p1)
    }
}
