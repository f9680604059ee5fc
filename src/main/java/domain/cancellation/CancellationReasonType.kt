/*
 * Cancellation reasons, each paired with a fixed lowercase string value.
 */
package domain.cancellation

enum class CancellationReasonType(val wireValue: String) {
    WAIT_TIME("wait_time"),
    BOOKING_CHANGE("booking_change"),
    ALTERNATIVE_OPTION("alternative_option"),
    OTHER("other"),
}
