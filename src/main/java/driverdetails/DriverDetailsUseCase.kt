package driverdetails

import app.booking.model.DriverDetailsInfoModel
import app.booking.placement.BookingPlacementState
import booking.model.DomainBooking
import bookingstate.BookingRepository

/**
 * The driver card of the ride being tracked: who drives, in which vehicle, and in how many
 * minutes they arrive. It is read from the placed booking on every call, so each poll of the
 * booking shows the latest driver and ETA.
 */
class DriverDetailsUseCase(
    private val bookingRepository: BookingRepository,
) {

    /**
     * The placed booking's driver card, or null while no booking is placed or no driver has been
     * assigned to it yet.
     */
    suspend operator fun invoke(): DriverDetailsInfoModel? =
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.PlacedBooking -> driverDetailsOf(state.domainBooking)
            is BookingPlacementState.NotPlacedBooking, BookingPlacementState.Idle -> null
        }

    private fun driverDetailsOf(booking: DomainBooking): DriverDetailsInfoModel? {
        val driver = booking.driver ?: return null
        val vehicle = booking.vehicle
        // The full name falls back to first and last name joined, when the backend sends only
        // those.
        val fullName = driver.name
            ?: listOfNotNull(driver.firstName, driver.lastName).joinToString(" ").ifBlank { null }
        // "Skoda Octavia - Black": make and model, then the colour after a dash when known.
        val makeAndModel = listOfNotNull(vehicle?.make, vehicle?.model).joinToString(" ")
        val vehicleInfo = listOfNotNull(makeAndModel.ifBlank { null }, vehicle?.colour)
            .joinToString(" - ")
            .ifBlank { null }
        return DriverDetailsInfoModel(
            eta = booking.eta?.etaMinutes,
            driverName = fullName,
            driverFirstName = driver.firstName,
            driverLastName = driver.lastName,
            driverImageUrl = driver.pictureUrl,
            // The plate is what the passenger looks for at the kerb; the licence registration
            // stands in for it when the fleet sends no plate.
            vehicleId = vehicle?.plate ?: vehicle?.licenceRegistration,
            vehicleInfo = vehicleInfo,
            driverId = driver.id,
        )
    }
}
