package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class BackFromHistoryConfirmationRef(
    private val receiver: HistoryCoordinatorImpl
) : suspend () -> Unit {
    /**
     * Suspends until the coordinator has handled the back step from the history confirmation
     * screen.
     */
    override suspend fun invoke() {
        receiver.onBackFromHistoryConfirmation()
    }
}
