/*
 * Updates the tip of a placed booking with a fixed currency amount. It reads the placement state
 * and requires both a booking id and an amount that the card limits accept. It then sends a
 * currency-typed tip request, together with the default locale's language code, to the tip
 * repository and returns that Status. Every other case returns an error Status instead.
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

class UpdateBookingCurrencyTipUseCase(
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
              if (amountValidator.isValidCurrencyAmount(amount)) {
                tipRepository.updateBookingTip(
                  UpdateBookingTipRequest(
                    it, Tip(
                      DomainMonetaryAmount(
                        AmountType.CURRENCY, amount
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
