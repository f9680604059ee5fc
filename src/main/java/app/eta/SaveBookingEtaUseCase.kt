/*
 * Saves an ETA onto the booking that has not been placed yet, then passes that booking to the
 * action use case and returns its Status. Any other placement state returns an error without
 * calling the use case.
 */
package app.eta

import bookingstate.BookingRepository
import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.domain.DomainEta
import app.error.AppError
import state.Status

class SaveBookingEtaUseCase(
    private val bookingRepository: BookingRepository,
    private val etaRepository: BookingActionUseCase
) : BookingEtaSaver {

    override suspend fun save(eta: Int?): Status {
        return when (val placementState = bookingRepository.getPlacementState()) {
            is BookingPlacementState.NotPlacedBooking -> placementState.domainBooking.let { domainBooking ->
                domainBooking.eta = eta?.let { DomainEta(it) }
                etaRepository.execute(domainBooking)
            }

            else -> Status.Error(AppError("Unable to fetch current booking."))
        }
    }
}
