package location

import action.BookingAction
import app.booking.mapping.toBookingCommandResult
import app.booking.placement.BookingPlacementState
import app.booking3.QuoteDefaults
import app.booking4.BookingActionUseCase
import app.error.AppError
import booking.model.DomainBooking
import booking.model.DomainBookingConfirmRequest
import booking.model.DomainBookingUpdateRequest
import booking2.BookingRepository
import java.util.Locale
import state.Result
import state.Status

/**
 * Saves the edits of a placed prebooking at the backend. [execute] sends the booking held in
 * memory as an update of the placed booking, confirms the update and keeps the confirmed booking
 * in memory; what came of it is told as a [BookingAction]. [fetchPaymentStatus] confirms an update
 * that waited for its payment's authorization, once the authorization has passed.
 */
class LocationProviderImpl(
    private val bookingRepository: BookingRepository,
    private val bookingUpdater: BookingActionUseCase,
) {

    suspend fun execute(): BookingAction {
        val booking = when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.PlacedBooking -> state.domainBooking
            is BookingPlacementState.NotPlacedBooking -> state.domainBooking
            BookingPlacementState.Idle -> null
        }
        val bookingId = booking?.bookingId
            ?: return BookingAction.BookingErrorFallbackResult(AppError(message = "No prebooking to update."))
        val body = QuoteDefaults.DEFAULT(booking, null).requestBody
        return when (val update = bookingRepository.requestUpdateBooking(DomainBookingUpdateRequest(bookingId, body))) {
            is Result.Failure -> update.error.toBookingCommandResult()
            // The update waits for the passenger to authorize its payment (the intent whose secret
            // the update answered with) before it is confirmed.
            is Result.Success -> if (update.data.requiresPaymentConfirmation) {
                BookingAction.PaymentRequiresActionResult(null, booking.copy(clientPaymentSecret = update.data.paymentAuthorizationSecret))
            } else {
                confirm(bookingId)
            }
        }
    }

    private suspend fun confirm(bookingId: String): BookingAction =
        when (val confirmed = confirmUpdate(bookingId)) {
            is Result.Success -> BookingAction.BookingSuccessResult
            is Result.Failure -> confirmed.error.toBookingCommandResult()
        }

    suspend fun fetchPaymentStatus(booking: DomainBooking): Status {
        val bookingId = booking.bookingId ?: return Status.Error(AppError(message = "No prebooking to update."))
        return when (val confirmed = confirmUpdate(bookingId)) {
            is Result.Success -> Status.Empty
            is Result.Failure -> Status.Error(confirmed.error)
        }
    }

    /** Confirms the update of [bookingId]; a confirmed booking is kept in memory. */
    private suspend fun confirmUpdate(bookingId: String): Result<DomainBooking> =
        bookingRepository.confirmUpdateBooking(DomainBookingConfirmRequest(bookingId), Locale.getDefault().language)
            .also { if (it is Result.Success) bookingUpdater.execute(it.data) }
}
