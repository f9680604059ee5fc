package app.booking.bindings

/**
 * Suspending callback that opens ride rating.
 */
class RideRatingRef(
    private val receiver: app.navigation5.PaymentRouter,
) {

    suspend operator fun invoke() = receiver.goToRideRating()
}
