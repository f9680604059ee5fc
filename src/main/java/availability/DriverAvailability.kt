package availability

/**
 * Which drivers a search around a point asks for: those free to take a ride or those on one.
 */
enum class DriverAvailability {
    AVAILABLE,
    BUSY,
}
