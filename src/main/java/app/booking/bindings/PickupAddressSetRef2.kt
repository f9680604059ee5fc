package app.booking.bindings

import app.delivery2.DeliveryOrderViewModel2

/**
 * Adapter class for invoking a function reference.
 */
class PickupAddressSetRef2(
    private val receiver: Any
) : () -> Unit {
    /**
     * The receiver is typed Any; the cast throws ClassCastException if it is not this view model.
     */
    override fun invoke() {
        (receiver as DeliveryOrderViewModel2).onPickupAddressSet()
    }
}
