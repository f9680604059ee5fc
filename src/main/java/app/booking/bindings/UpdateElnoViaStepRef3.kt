package app.booking.bindings

import app.navigation5.ElnoViaCoordinator

/**
 * Adapter class for invoking a function reference.
 */
internal class UpdateElnoViaStepRef3(
    private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
    /**
     * Suspends until the coordinator has worked out and applied the current tracking step.
     */
    override suspend fun invoke() {
        receiver.updateElnoViaStep()
    }
}
