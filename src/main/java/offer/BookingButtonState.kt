package offer

/**
 * The payment side of the offer screen's booking button: [error] is the message of the last
 * Google Pay attempt that failed, null when there is none to show.
 */
data class BookingButtonState(
    val error: String? = null,
)
