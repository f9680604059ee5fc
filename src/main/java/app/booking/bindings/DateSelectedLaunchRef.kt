/*
 * Adapts a DeliveryOrderViewModel2 into a no-argument function that signals a chosen date.
 */
package app.booking.bindings

import app.delivery2.DeliveryOrderViewModel2

// DeliveryOrderViewModel2.onDateSelected()
public class DateSelectedLaunchRef(
    private val receiver: DeliveryOrderViewModel2,
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        // No cast is needed here because the receiver already has the declared type.
        receiver.onDateSelected()
    }
}
