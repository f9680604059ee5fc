package app.booking.bindings

import app.navigation5.ElnoViaCoordinator

/**
 * Adapter class for invoking a function reference.
 */
internal class GoToSetTipRef2(
    private val receiver: ElnoViaCoordinator
) : () -> Unit {
    /**
     * Holds the coordinator strongly, so it stays reachable as long as this callback does.
     */
    override fun invoke() {
        receiver.goToSetTip()
    }
}
