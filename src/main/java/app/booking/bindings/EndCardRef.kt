/*
 * Invoking this no-argument callback calls end on the history coordinator.
 */
package app.booking.bindings

class EndCardRef(
    private val receiver: history.navigation.HistoryCoordinator,
) : Function0<Unit> {

    override operator fun invoke() = receiver.end()
}
