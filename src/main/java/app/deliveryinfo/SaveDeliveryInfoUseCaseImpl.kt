/*
 * Attaches delivery info to the booking that has not yet been placed and hands that booking to the
 * action use case, returning its Status.
 */
package app.deliveryinfo

import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.error.AppError
import booking.model.DeliveryInfo
import bookingstate.BookingRepository
import state.Status

class SaveDeliveryInfoUseCaseImpl(
    private val bookingRepository: BookingRepository,
    private val deliveryInfoRepository: BookingActionUseCase
) : SaveDeliveryInfoUseCase {
    override suspend fun save(deliveryInfo: DeliveryInfo?): Status {
        if (deliveryInfo == null) {
            return Status.Error(AppError("Missing delivery info to save"))
        }

        val result = bookingRepository.getPlacementState()
        // Any other placement state, including an already placed booking, yields an error and
        // changes nothing.
        if (result !is BookingPlacementState.NotPlacedBooking) {
            return Status.Error(AppError("Failed to fetch not placed booking to update"))
        }

        val booking = result.domainBooking
        // Mutates the fetched booking in place before execute.
        booking.deliveryInfo = deliveryInfo
        return deliveryInfoRepository.execute(booking)
    }

}
