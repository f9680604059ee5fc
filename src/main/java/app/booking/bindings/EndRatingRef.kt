/*
 * Forwards each suspending no-argument invocation to PaymentRouter.end.
 */
package app.booking.bindings

class EndRatingRef(
    private val receiver: app.navigation5.PaymentRouter,
) : suspend () -> Unit {

    override suspend operator fun invoke() = receiver.end()
}
