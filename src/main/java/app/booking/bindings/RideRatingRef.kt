/*
 * A suspending no-argument callback that forwards to goToRideRating on the PaymentRouter.
 */
package app.booking.bindings

class RideRatingRef(
    private val receiver: app.navigation5.PaymentRouter,
) : suspend () -> Unit {

    override suspend fun invoke() = receiver.goToRideRating()
}
