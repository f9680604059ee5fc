package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import app.navigation5.PaymentRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PaymentRouter.goToRideRating. The coordinator must implement PaymentRouter.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class RideRatingHandler(
    receiver: ElnoViaCoordinator
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, PaymentRouter::class.java, "goToRideRating", "goToRideRating()V", 0) {
    override fun invoke() = (receiver as PaymentRouter).goToRideRating()
}
