/*
 * Follows the same validate-and-write flow as for an unplaced booking, but accepts it only once
 * the booking is placed; not-placed or idle states give an error. A second overload takes a
 * nullable value. A non-null value goes to the validating save. Null skips validation and sets the
 * placed booking's flight info to null before executing it.
 */
package flightnumber

import app.booking4.BookingActionUseCase
import flight.DomainFlightInfo
import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository
import state.Status
import util.ResultUtils

class SavePlacedBookingFlightInfoUseCase(
  private val bookingRepository: BookingRepository,
  private val flightInfoRepository: BookingActionUseCase,
  private val flightInfoValidator: ResultUtils
) : FlightInfoSaver {
  override suspend fun save(flightInfo: DomainFlightInfo): Status =
    with(bookingRepository.getPlacementState()) {
      when (this) {
        is BookingPlacementState.PlacedBooking -> {
          if (flightInfoValidator.isValid(flightInfo)) {
            with(domainBooking) {
              this.flightInfo = flightInfo
              flightInfoRepository.execute(this)
            }
          } else {
            Status.Error(app.error.AppError("Incomplete or invalid Flight Info"))
          }
        }
        is BookingPlacementState.NotPlacedBooking, is BookingPlacementState.Idle -> {
          Status.Error(app.error.AppError("Unable to save flight info for current booking."))
        }
      }
    }

  /** Saves [flightInfo]; null clears the flight info of the placed booking instead. */
  @JvmName("saveOrClear")
  suspend fun save(flightInfo: DomainFlightInfo?): Status =
    flightInfo?.let { save(it) } ?: with(bookingRepository.getPlacementState()) {
      // Both overloads erase to the same JVM signature, hence the saveOrClear JVM name. Clearing
      // also requires a placed booking.
      if (this is BookingPlacementState.PlacedBooking) {
        domainBooking.flightInfo = null
        flightInfoRepository.execute(domainBooking)
      } else {
        Status.Error(app.error.AppError("Unable to save flight info for current booking."))
      }
    }
}
