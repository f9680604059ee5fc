/*
 * Adapts any receiver into a no-argument function that reports a destination address as set.
 */
package app.booking.bindings

import app.prebook.PreBookDetailsViewModel

// PreBookDetailsViewModel.onDestinationAddressSet()
public class DestinationAddressSetHoRef(
    private val receiver: Any,
) : Function0<Unit> {
    /**
     * The receiver is typed Any, so a wrong type is accepted at construction and only fails here
     * with ClassCastException.
     */
    public override operator fun invoke(): Unit {
        (receiver as PreBookDetailsViewModel).onDestinationAddressSet()
    }
}
