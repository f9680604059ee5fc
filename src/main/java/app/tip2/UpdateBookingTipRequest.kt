/*
 * Pairs a booking id with an optional tip for updating.
 */
package app.tip2

data class UpdateBookingTipRequest(
  val bookingId: String,
  val tip: Tip?,
) {
  override fun toString(): String = "DomainUpdateBookingTipRequest(bookingId=$bookingId, tip=$tip)"
}
