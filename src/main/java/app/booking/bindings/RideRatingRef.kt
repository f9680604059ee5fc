package app.booking.bindings

/**
 * Suspending callback that opens ride rating.
 */
class RideRatingRef(
    private val receiver: app.booking.flow.PaymentRouter,
) {

    suspend operator fun invoke() = receiver.goToRideRating()
}
