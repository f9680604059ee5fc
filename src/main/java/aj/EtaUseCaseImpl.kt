package aj

import app.booking.placement.BookingPlacementState
import app.error.AppError
import bookingstate.BookingRepository
import eta.datasource.EtaDataSource
import state.Result

/**
 * Looks up the pickup ETA of the booking in progress at its pickup's coordinates.
 */
class EtaUseCaseImpl(
    private val bookingRepository: BookingRepository,
    private val etaDataSource: EtaDataSource,
) : EtaUseCase {

    /**
     * The ETA the server gives for the pickup; a failure without a booking, without pickup
     * coordinates, or when the server gives no duration.
     */
    override suspend fun getEta(): Result<Int> {
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            is BookingPlacementState.PlacedBooking -> state.domainBooking
        }
        val coordinates = booking?.pickup?.coordinates
            ?: return Result.Failure(AppError("No pickup to look up an ETA for"))
        return when (val result = etaDataSource.getEta(coordinates.latitude, coordinates.longitude)) {
            is Result.Success -> result.data.duration?.let { Result.Success(it) }
                ?: Result.Failure(AppError("No ETA for the pickup"))
            is Result.Failure -> result
        }
    }
}
