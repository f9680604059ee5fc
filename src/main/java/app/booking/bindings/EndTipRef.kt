/*
 * Forwards each suspending invocation to end on the held PaymentRouter.
 */
package app.booking.bindings

class EndTipRef(
    private val receiver: app.navigation5.PaymentRouter,
) : suspend () -> Unit {

    override suspend fun invoke() = receiver.end()
}
