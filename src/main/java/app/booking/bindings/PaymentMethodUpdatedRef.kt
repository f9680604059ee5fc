/*
 * Invoking this callback calls refresh on the held ElnoViaViewModel.
 */
package app.booking.bindings

class PaymentMethodUpdatedRef(
    private val receiver: app.booking.ui.ElnoViaViewModel,
) : Function0<Unit> {

    override operator fun invoke() = receiver.refresh()
}
