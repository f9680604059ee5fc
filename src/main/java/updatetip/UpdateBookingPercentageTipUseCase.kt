/*
 * Updates the tip of a placed booking with a percentage, following the same flow as the currency
 * tip. A booking id and a valid percentage are required, and the request carries a
 * percentage-typed amount plus the default locale's language code. A not-placed or idle state
 * gives an error Status, and so do a missing id or a rejected value.
 */
package updatetip

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import app.distance.DistanceSaver
import app.error.AppError
import java.util.Locale
import app.booking.placement.BookingPlacementState
import app.pricing.AmountType
import bookingstate.BookingRepository
import state.Status
import app.tip2.Tip
import app.tip2.UpdateBookingTipRequest
import booking2.BookingRepository as TipRepository
import app.payment.validation.CardAmountLimits

class UpdateBookingPercentageTipUseCase(
  private val amountValidator: CardAmountLimits,
  private val tipRepository: TipRepository,
  private val bookingRepository: BookingRepository
) : DistanceSaver {
  override suspend fun save(amount: Double): Status =
    with(Locale.getDefault().language) language@{
      with(bookingRepository.getPlacementState()) {
        when (this) {
          is BookingPlacementState.PlacedBooking -> {
            domainBooking.bookingId?.let {
              // The check sees the value truncated toward zero while the request keeps the
              // original Double, so 15.9 is validated as 15 but sent as 15.9.
              if (amountValidator.isValidPercentage(amount.toInt())) {
                tipRepository.updateBookingTip(
                  UpdateBookingTipRequest(
                    it, Tip(
                      DomainMonetaryAmount(
                        AmountType.PERCENTAGE, amount
                      )
                    )
                  ), this@language
                )
              } else {
                Status.Error(AppError("Failed to update booking percentage tip"))
              }
            } ?: run {
              Status.Error(AppError("Missing booking id"))
            }
          }
          is BookingPlacementState.NotPlacedBooking, BookingPlacementState.Idle -> {
            Status.Error(AppError("Unable to update booking tip yet"))
          }
        }
      }
    }
}
