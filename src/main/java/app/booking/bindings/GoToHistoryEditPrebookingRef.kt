package app.booking.bindings

import history.navigation.HistoryCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class GoToHistoryEditPrebookingRef(
    private val receiver: HistoryCoordinatorImpl
) : () -> Unit {
    /**
     * Takes no arguments; the coordinator must already hold the prebooking to edit.
     */
    override fun invoke() {
        receiver.goToHistoryEditPrebooking()
    }
}
