package app.booking.model

/**
 * The kinds of vehicle a [booking.model.DomainOffer.vehicleType] holds (see
 * [booking.model.VehicleTypes2]): 1 is a standard vehicle, 2 a wheelchair-accessible one.
 */
object VehicleType {
    const val STANDARD = 1
    const val ACCESSIBLE = 2
}
