package app.booking.model

/**
 * The kinds of fleet a [booking.model.DomainFleet.type] holds (see [booking.model.VehicleTypes2]):
 * 1 is a standard fleet, 2 a partner fleet, whose offers show the partner message.
 */
object FleetType {
    const val STANDARD = 1
    const val PARTNER = 2
}
