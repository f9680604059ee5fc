/*
 * Implements only the callback form of BaseConfirmBookingUseCase's confirmation. It sends the
 * request through BookingRepository.confirmBooking with the default locale's language code. The
 * suspend form throws NotImplementedError, so only confirmBookingCallback yields a result here.
 */
package app.booking2

import app.booking4.BookingActionUseCase
import app.error.AppError
import booking.model.DomainBookingConfirmRequest as BookingConfirmRequest
import booking.model.DomainBooking
import booking2.BookingRepository
import java.util.Locale
import state.Result
import state.Status

class StandardConfirmBookingUseCase(
    currentBookingStore: bookingstate.BookingRepository,
    bookingRequestSender: BookingRepository,
    bookingUpdater: BookingActionUseCase
): BaseConfirmBookingUseCase(
    currentBookingStore = currentBookingStore,
    bookingUpdater = bookingUpdater
) {

    /**
     * Every call throws NotImplementedError, and no request is sent.
     */
    override suspend fun confirmBookingSuspend(booking: BookingConfirmRequest): Status =
        throw NotImplementedError("This is not needed for StandardConfirmBookingUseCase")

    override suspend fun confirmBookingCallback(booking: BookingConfirmRequest): Result<DomainBooking> =
        bookingRepository.confirmBooking(booking, Locale.getDefault().language)

    /**
     * This is the same instance passed in as bookingRequestSender, kept under another name; the
     * base class receives only the store and the updater.
     */
    private val bookingRepository: BookingRepository = bookingRequestSender
}
