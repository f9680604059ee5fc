/*
 * Adapts a PlaceDeliveryCoordinator into a no-argument function that reports the delivery address
 * screen as dismissed.
 */
package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator

// PlaceDeliveryCoordinator.onDeliveryAddressDismissed()
public class DeliveryAddressDismissedRef(
    private val receiver: PlaceDeliveryCoordinator,
) : Function0<Unit> {
    /**
     * The receiver must also be an EditCardRouter, or this cast throws.
     */
    public override operator fun invoke(): Unit =
            (receiver as EditCardRouter).onDeliveryAddressDismissed()
}
