/*
 * Adapts a PairingFinalizationViewModel into a no-argument function that signals a chosen payment.
 */
package app.booking.bindings

import app.pairing.PairingFinalizationViewModel

// PairingFinalizationViewModel.onPaymentSelected()
public class PaymentSelectedRef2(
    private val receiver: PairingFinalizationViewModel,
) : Function0<Unit> {
    public override operator fun invoke(): Unit {
        // The receiver already has the declared type, so no cast happens.
        receiver.onPaymentSelected()
    }
}
