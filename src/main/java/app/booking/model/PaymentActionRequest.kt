package app.booking.model

/**
 * A payment step the user must complete before the booking can go through: [action] is what the
 * backend asked for (see [BookingResult.RequiresAction]); [onCompleted] resends the booking request
 * once it is done, and [onDismissed] drops the request.
 */
data class PaymentActionRequest(
    val action: String,
    val onCompleted: () -> Unit,
    val onDismissed: () -> Unit,
)
