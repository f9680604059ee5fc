/*
 * Adapts any receiver into a no-argument function that reports a destination address as set.
 */
package app.booking.bindings

import booking.HistoryViewModel

// HistoryViewModel.onDestinationAddressSet()
public class DestinationAddressSetRef(
    private val receiver: Any,
) : Function0<Unit> {
    /**
     * A receiver that is not a HistoryViewModel fails here, not when it is passed in.
     */
    public override operator fun invoke(): Unit {
        (receiver as HistoryViewModel).onDestinationAddressSet()
    }
}
