/*
 * Supplies the two confirmation calls that BaseConfirmBookingUseCase leaves open. Each call sends
 * the confirm request through the injected BookingRepository together with the default locale's
 * language code. The booking store and the updater go straight to the base class.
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

class ConfirmBookingUseCase(
    currentBookingStore: bookingstate.BookingRepository,
    confirmationApi: BookingRepository,
    bookingUpdater: BookingActionUseCase
): BaseConfirmBookingUseCase(
    currentBookingStore = currentBookingStore,
    bookingUpdater = bookingUpdater
) {

    /**
     * This variant reports only a Status, through confirmUpdateOnly. The language is
     * Locale.getDefault().language, so a device set to French sends "fr".
     */
    override suspend fun confirmBookingSuspend(
        booking: BookingConfirmRequest
    ): Status =
        confirmationApi.confirmUpdateOnly(booking, Locale.getDefault().language)
    override suspend fun confirmBookingCallback(
        booking: BookingConfirmRequest
    ): Result<DomainBooking> =
        confirmationApi.confirmUpdateBooking(booking, Locale.getDefault().language)

    /**
     * Holds the constructor parameter of the same name, because the base class is given only the
     * store and the updater.
     */
    private val confirmationApi: BookingRepository = confirmationApi
}
