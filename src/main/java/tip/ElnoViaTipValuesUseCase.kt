/*
 * Derives tip choices from the booking placement state rather than from a profile. Placed and
 * not-placed states both supply a booking whose tip amount type drives the options request. An
 * idle state, a booking without a tip amount type, or an options failure each produce a Failure
 * with its own message.
 */
package tip

import app.booking.placement.BookingPlacementState.Idle
import app.booking.placement.BookingPlacementState.NotPlacedBooking
import app.booking.placement.BookingPlacementState.PlacedBooking
import app.error.AppError
import bookingstate.BookingRepository
import app.tip2.Tip
import booking.model.DomainBooking
import state.Result
import tip.options.TipOptionsUseCase

internal class ElnoViaTipValuesUseCase(
    private val bookingTipRepository: BookingRepository,
    private val tipOptionsUseCase: TipOptionsUseCase,
) : TipValuesUseCase {

    override suspend fun fetchTips(): Result<List<Tip>> {
        // This when returns a value and has no else branch, so the compiler requires each
        // placement state to have a branch here.
        return when (val state = bookingTipRepository.getPlacementState()) {
            is PlacedBooking -> getTipFromBooking(domainBooking = state.domainBooking)
            is NotPlacedBooking -> getTipFromBooking(domainBooking = state.domainBooking)
            is Idle -> Result.Failure(AppError(message = "Could not fetch current booking"))
        }
    }

    private suspend fun getTipFromBooking(domainBooking: DomainBooking): Result<List<Tip>> {
        // The ?. chain turns a missing tip, amount or type into null, which the first branch
        // reports as a failure.
        return when (val currentAmountType = domainBooking.tip?.monetaryAmount?.type) {
            null -> {
                Result.Failure(AppError(message = "No booking tip set"))
            }
            else -> {
                when (val tipOptions = tipOptionsUseCase.fetchTipOptions(amountType = currentAmountType)) {
                    is Result.Success -> tipOptions
                    is Result.Failure -> Result.Failure(AppError(message = "Problem fetching tip options"))
                }
            }
        }
    }
}
