package app.booking.model

/**
 * All fields optional; rating defaults to 0 while other fields default to null.
 */
data class DriverDetailsInfoModel(
    val eta: Int? = null,
    val driverName: String? = null,
    val driverFirstName: String? = null,
    val driverLastName: String? = null,
    val driverImageUrl: String? = null,
    val driverRating: Int? = 0,
    val vehicleId: String? = null,
    val vehicleInfo: String? = null,
    val driverId: String? = null
) {
    /** The driver's photo as the driver card shows it: [driverImageUrl]. */
    val photo: String?
        get() = driverImageUrl

    /** The minutes the driver card's badge counts down: [eta]. */
    val minutes: Int?
        get() = eta
}
