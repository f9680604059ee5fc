/*
 * Adapts a PlaceDeliveryCoordinator into a no-argument function that reports the edit card screen
 * as dismissed.
 */
package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator

// PlaceDeliveryCoordinator.onEditCardDismissed()
public class EditCardDismissedRef(
    private val receiver: PlaceDeliveryCoordinator,
) : Function0<Unit> {
    /**
     * The cast to EditCardRouter throws if the receiver lacks that type.
     */
    public override operator fun invoke(): Unit = (receiver as EditCardRouter).onEditCardDismissed()
}
