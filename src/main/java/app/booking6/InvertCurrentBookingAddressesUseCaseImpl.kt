/*
 * Swaps the pickup and destination of the booking held by the repository, but only while that
 * booking has not yet been placed. The edited booking then goes to the action use case, and its
 * Status is returned. Any other placement state returns an error Status and leaves the booking
 * alone.
 */
package app.booking6

import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import app.booking.placement.BookingPlacementState
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import app.error.AppError
import state.Status

class InvertCurrentBookingAddressesUseCaseImpl constructor(
  bookingRepository: BookingRepositoryImpl,
  addressUpdater: BookingActionUseCaseImpl,
) : InvertBookingAddressesUseCase {

  private val bookingRepository: BookingRepository = bookingRepository
  private val addressUpdater: BookingActionUseCase = addressUpdater

  override suspend fun invert(): Status {
    val currentBooking = bookingRepository.getPlacementState()
    return when {
      currentBooking is BookingPlacementState.NotPlacedBooking -> {
        // The booking object is changed in place. The also-block reads the old destination before
        // it writes the old pickup into destination.
        val booking = currentBooking.domainBooking
        // swap pickup and destination
        booking.pickup = booking.destination.also { booking.destination = booking.pickup }
        addressUpdater.execute(booking)
      }
      else -> Status.Error(AppError("Unable to fetch current booking"))
    }
  }
}
