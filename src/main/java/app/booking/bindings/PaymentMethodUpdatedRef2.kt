package app.booking.bindings

import app.launch.LaunchActivity

/**
 * Adapter class for invoking a function reference.
 */
class PaymentMethodUpdatedRef2(
    private val receiver: LaunchActivity
) : () -> Unit {
    /**
     * A payment method update is handled by refreshing the whole launch activity.
     */
    override fun invoke() {
        receiver.refresh()
    }
}
