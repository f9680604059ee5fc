/*
 * Forwards each no-argument invocation to onSetTipDismissed on the PaymentRouter.
 */
package app.booking.bindings

class SetTipDismissRef(
    private val receiver: app.navigation5.PaymentRouter,
) : Function0<Unit> {

    override operator fun invoke() = receiver.onSetTipDismissed()
}
