package booking.model

/**
 * The three ride states the driver details screen tells apart, under the names that screen gives
 * them, each standing for the [BookingStatus2] it is: the driver on the way to the pickup (the
 * screen's "driver en route" title, the pickup viewed event), the passenger on board (the "POB"
 * title, the destination viewed event) and the driver waiting at the pickup (the "driver arrived"
 * title).
 */
object DomainBookingStatus {
    @JvmField
    val WAITING_FOR_PAYMENT: BookingStatus2 = BookingStatus2.PICKING_UP

    @JvmField
    val WAITING_FOR_NO_PAYMENT: BookingStatus2 = BookingStatus2.DROPPING_OFF

    @JvmField
    val WAITING_FOR_DRIVER: BookingStatus2 = BookingStatus2.ARRIVED_AT_PICKUP
}
