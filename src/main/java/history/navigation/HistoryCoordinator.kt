package history.navigation

import coordinator.Coordinator
import app.domain.Effect
import com.belronex.core.domain.model.calendar.DomainEvent as BookingMapperInput
import booking.model.DomainBooking
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.time.ZonedDateTime
import state.Result
import state.Status

/**
 * Navigation surface for the history screens; most methods post work to the UI thread of the
 * current activity and do nothing when there is none.
 */
interface HistoryCoordinator : Coordinator {
    fun dispatchEvent(event: BookingMapperInput): Status
    fun showPricing(pricing: DomainBookingPricing)
    fun showLoading()
    suspend fun onPreBookingUpdateSucceeded()
    fun showHistory()
    fun showBookingList()
    fun showMessage(message: String?)
    fun showFleet(fleetId: String)
    fun closeHistory()
    /**
     * Returns Unit after posting the dialog, so callers can chain on a non-null result.
     */
    fun showErrorDialog(): Unit?
    fun showDrivingInfo()
    fun navigateBack()
    fun showUpcoming()
    fun openBooking(params: Effect.CreateFavourite)
    suspend fun goToElnoVia(booking: DomainBooking)
    fun showFavourite(favourite: DomainFavourite)
    fun showBookingDetails(booking: DomainBooking)
    fun end()
    /**
     * Both fetches suspend until a time is picked; the result carries the chosen ZonedDateTime or
     * a failure.
     */
    suspend fun fetchAvailableTimes(from: ZonedDateTime, until: ZonedDateTime): Result<ZonedDateTime>
    suspend fun fetchAvailableTime(time: ZonedDateTime): Result<ZonedDateTime>
    fun showCancelDialog()
    fun showProgress()
    fun showRating()
    fun goToSetPickupAddress()
    fun showBookingEdit(booking: DomainBooking)
    fun goToSetViaAddress(id: String)
    fun goToEditFavourite(params: Effect.EditFavourite)
    fun showSurvey(): Unit?
    suspend fun onBackFromEditPrebooking()
    fun showHelp()
    fun showAbout()
    fun showSettings()
    fun showTerms()

    /** Adds the booking's [event] to the device calendar. */
    fun addToCalendar(event: BookingMapperInput): Status

    fun goToCreateFavourite(params: Effect.CreateFavourite)

    fun goToFavouriteActions(favourite: DomainFavourite)

    /** The date picked on [selectedDate], none after [maxDate]; a failure when dismissed. */
    suspend fun goToDatePicker(selectedDate: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime>

    /** The time picked from [selectedDate] on; a failure when dismissed. */
    suspend fun goToTimePicker(selectedDate: ZonedDateTime?): Result<ZonedDateTime>

    fun goToHistoryDetails(booking: DomainBooking)

    fun goToHistoryPrebookingDetails(booking: DomainBooking)

    suspend fun onBackFromCancellationReasons()

    suspend fun onBackFromHistoryConfirmation()

    fun onCaltaRixDismissed()

    fun onDateDismissed()

    fun onDestinationAddressDismissed()

    fun onPickupAddressDismissed()

    fun onVehicleDismissed()

    fun onViaAddressDismissed()

    fun onFavouriteActionsDismissed()

    fun onFeesDismissed()

    fun onBackFromHistoryDetails()

    /** Opens the date and time picker of the prebooking being edited. */
    fun goToSetDate()

    /** Opens the destination address search of the prebooking being edited. */
    fun goToSetDestinationAddress()

    /** Opens the flight information sheet of the prebooking being edited. */
    fun goToSetFlightInfo()

    /** Opens the list of cancellation reasons of the prebooking being cancelled. */
    suspend fun goToHistoryConfirmationCancellationReasons()
}
