package app.caltarix

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.events.CaltaRixSubmitSelectedEvent
import app.analytics.events.CaltaRixViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.OnCaltaRixDismissedFunction
import app.booking.bindings.OnCaltaRixSubmittedFunction
import app.booking.fetch.BookingFetcher
import app.booking.fetch.BookingFetcherImpl
import app.booking.placement.BookingPlacementState
import app.configuration.ConfigurationRepository
import app.formatting.UiUtils
import app.ui.trackAsync
import datetime.DateTimeProvider
import flightnumber.SaveNotPlacedBookingFlightInfoUseCase
import kotlinx.coroutines.launch
import state.Result
import util.ResultUtils
import validation.EmailValidatorImpl
import java.time.ZonedDateTime

/**
 * Flight tracker step of the offer screen, for a booking that is not placed yet: it opens with the
 * flight info the booking already holds, saves through the not-placed saver and sends the same
 * analytics as the other flight tracker screens.
 */
class OfferCaltaRixViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackBookingCreation: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    dateTimeProvider: DateTimeProvider,
    flightInfoMapper: FlightInfoMapper,
    bookingFetcher: BookingFetcherImpl,
    emailValidator: EmailValidatorImpl,
    resultUtils: ResultUtils,
    saveFlightInfo: SaveNotPlacedBookingFlightInfoUseCase,
    uiUtils: UiUtils,
    loadDate: suspend (ZonedDateTime) -> Result<ZonedDateTime>,
    caltaRixSubmitted: OnCaltaRixSubmittedFunction,
    caltaRixDismissed: OnCaltaRixDismissedFunction,
) : CaltaRixViewModel(
    application = application,
    bookingRepository = uiUtils,
    flightNumberValidator = emailValidator,
    analyticsTracker = flightInfoMapper,
    navigator = dateTimeProvider,
    repository = saveFlightInfo,
    validator = resultUtils,
    configurationRepository = configurationRepository,
    loadDateSuspend = loadDate,
    onClearClick = caltaRixSubmitted,
    onBack = caltaRixDismissed,
) {
    private val repository2: TrackAnalyticsEventUseCase = trackBookingCreation
    private val bookingFetcher: BookingFetcher = bookingFetcher

    init {
        viewModelScope.launch { prefill() }
    }

    /**
     * Fills the fields from the flight info of the booking being built, when it has one, the
     * inverse of [buildQueryObject]: the terminal goes back into the airport field.
     */
    private suspend fun prefill() {
        val booking = (bookingFetcher.fetch() as? BookingPlacementState.NotPlacedBooking)?.domainBooking
        val flightInfo = booking?.flightInfo ?: return
        flightInfo.airline?.let(::setAirline)
        flightInfo.number?.let(::setFlightNumber)
        flightInfo.terminal?.let(::setAirport)
        endDateTime = flightInfo.arrivalTime
        updateSaveEnabled()
    }

    /**
     * Each search sends one CaltaRixViewedEvent.
     */
    override fun onSearch() {
        trackAsync(repository2, CaltaRixViewedEvent)
    }

    /**
     * Each save sends one CaltaRixSubmitSelectedEvent.
     */
    override fun onSave() {
        trackAsync(repository2, CaltaRixSubmitSelectedEvent)
    }

    /**
     * No event is tracked when the flight info is cleared.
     */
    override fun onClear() = Unit
}
