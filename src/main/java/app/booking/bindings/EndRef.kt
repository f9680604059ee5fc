package app.booking.bindings

import app.navigation5.ElnoViaCoordinator

/**
 * Adapter class for invoking a function reference.
 */
class EndRef(
    private val receiver: ElnoViaCoordinator
) : suspend () -> Unit {
    /**
     * Suspending end of ride tracking; callers must invoke it from a coroutine.
     */
    override suspend fun invoke() {
        receiver.end()
    }
}
