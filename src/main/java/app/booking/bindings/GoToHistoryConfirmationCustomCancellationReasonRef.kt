package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class GoToHistoryConfirmationCustomCancellationReasonRef(
    private val receiver: HistoryCoordinatorImpl
) : (String?) -> Unit {
    /**
     * A null reason is forwarded as null, so the coordinator decides how a missing custom reason
     * is shown.
     */
    override fun invoke(p1: String?) {
        receiver.goToHistoryConfirmationCustomCancellationReason(p1)
    }
}
