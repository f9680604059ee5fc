package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class DestinationAddressDismissedRef(
    private val receiver: HistoryCoordinatorImpl
) : () -> Unit {
    /**
     * Dismissal of the destination address is handled by the history coordinator, synchronously.
     */
    override fun invoke() {
        receiver.onDestinationAddressDismissed()
    }
}
