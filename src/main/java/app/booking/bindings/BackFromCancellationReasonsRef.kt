package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class BackFromCancellationReasonsRef(
    private val receiver: HistoryCoordinatorImpl
) : suspend () -> Unit {
    /**
     * Suspending so the history coordinator can finish its back navigation before the caller
     * resumes.
     */
    override suspend fun invoke() {
        receiver.onBackFromCancellationReasons()
    }
}
