/*
 * Wraps another card-saving use case. When the wrapped save succeeds, the returned card becomes
 * the payment method of a copy of the current booking, and that copy goes through the booking
 * action use case. A failure from the wrapped save is returned unchanged.
 */
package app.savecard

import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository
import app.booking4.BookingActionUseCase
import app.error.AppError
import com.belronex.core.domain.model.payment.DomainCard
import state.Result
import state.Status

class SaveExistingCreditCardOnCurrentBookingUseCase(
    private val saveCardUseCase: SaveCreditCardUseCase,
    private val bookingSource: BookingRepository,
    private val updateBookingUseCase: BookingActionUseCase
) :
    SaveCreditCardUseCase {
    override suspend fun saveCreditCard(card: DomainCard): Result<DomainCard> {
        val result = saveCardUseCase.saveCreditCard(card)
        return if (result is Result.Success) {
            val updatedCard = result.data
            updateCurrentBookingWithUpdatedCard(updatedCard)
        } else result
    }

    suspend fun updateCurrentBookingWithUpdatedCard(card: DomainCard): Result<DomainCard> {
        val booking = bookingSource.getPlacementState()
        // A booking in any other placement state fails here, even though the card was already
        // saved.
        return if (booking is BookingPlacementState.NotPlacedBooking) {
            val updatedBooking =
                booking.domainBooking.copy().apply { paymentMethod = card }
            val updateStatus =
                updateBookingUseCase.execute(updatedBooking)
            // Only Status.Empty counts as success; any other status becomes a failure.
            if (updateStatus == Status.Empty) {
                Result.Success(card)
            } else {
                Result.Failure(
                    AppError("Unable to update current booking")
                )
            }
        } else {
            Result.Failure(
                AppError("Unable to fetch current booking")
            )
        }
    }
}
