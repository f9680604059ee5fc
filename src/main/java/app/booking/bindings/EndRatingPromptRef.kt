/*
 * A suspending callback that runs end on the PaymentRouter, so it is callable only from a
 * coroutine.
 */
package app.booking.bindings

class EndRatingPromptRef(
    private val receiver: app.navigation5.PaymentRouter,
) : suspend () -> Unit {

    override suspend operator fun invoke() = receiver.end()
}
