/*
 * A suspending no-argument callback that forwards to goToStoreRatingPrompt on the PaymentRouter.
 */
package app.booking.bindings

class StoreRatingPromptRef(
    private val receiver: app.navigation5.PaymentRouter,
) : suspend () -> Unit {

    override suspend operator fun invoke() = receiver.goToStoreRatingPrompt()
}
