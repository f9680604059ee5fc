package app.booking.bindings

import app.navigation5.ElnoViaCoordinator

/**
 * Adapter class for invoking a function reference.
 */
internal class GoToShareRef(
    private val receiver: ElnoViaCoordinator
) : (String, String) -> Unit {
    /**
     * Arguments keep their order: the first string goes first to goToShare, the second second.
     */
    override fun invoke(p1: String, p2: String) {
        receiver.goToShare(p1, p2)
    }
}
