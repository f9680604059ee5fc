/*
 * Attaches flight info to a booking that has not been placed yet. It reads the placement state,
 * validates the info, writes it onto that state's booking and returns the Status from the action
 * use case's execute. Placed or idle states give an error Status, and so does invalid info,
 * without the booking being touched.
 */
package flightnumber

import app.booking4.BookingActionUseCase
import flight.DomainFlightInfo
import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository
import state.Status
import util.ResultUtils

class SaveNotPlacedBookingFlightInfoUseCase(
  private val bookingRepository: BookingRepository,
  private val flightInfoRepository: BookingActionUseCase,
  private val flightInfoValidator: ResultUtils
) : FlightInfoSaver {
  override suspend fun save(flightInfo: DomainFlightInfo): Status =
    with(bookingRepository.getPlacementState()) {
      when (this) {
        is BookingPlacementState.NotPlacedBooking -> {
          if (flightInfoValidator.isValid(flightInfo)) {
            with(domainBooking) {
              // The parameter shadows the booking's own property, so this mutates the shared
              // booking object in place before it is executed.
              this.flightInfo = flightInfo
              flightInfoRepository.execute(this)
            }
          } else {
            Status.Error(app.error.AppError("Incomplete or invalid Flight Info"))
          }
        }
        is BookingPlacementState.PlacedBooking, is BookingPlacementState.Idle -> {
          Status.Error(app.error.AppError("Unable to save flight info for current booking."))
        }
      }
    }
}
