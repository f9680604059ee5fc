/*
 * Adapts a PlaceDeliveryCoordinator into a no-argument function that reports the date as
 * dismissed.
 */
package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator

// PlaceDeliveryCoordinator.onDateDismissed()
public class GmDateDismissedRef(
    private val receiver: PlaceDeliveryCoordinator,
) : Function0<Unit> {
    /**
     * The receiver must also be an EditCardRouter, or this cast throws.
     */
    public override operator fun invoke(): Unit = (receiver as EditCardRouter).onDateDismissed()
}
