package app.prebook

import android.app.Application
import app.analytics.events.CaltaRixSubmitSelectedEvent as CaltaRixSubmitSelected
import app.analytics.events.CaltaRixViewedEvent as CaltaRixViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.bindings.FlightInfoUpdatedRef
import app.booking.bindings.CaltaRixDismissedRef
import app.booking.bindings.GoToTimePickerRef3
import app.configuration.ConfigurationRepository
import app.caltarix.CaltaRixViewModel
import app.formatting.UiUtils
import app.ui.trackAsync
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.Status
import util.ResultUtils
import flightnumber.SavePlacedBookingFlightInfoUseCase
import app.validation.EmailValidatorImpl
import datetime.DateTimeProvider
import app.caltarix.FlightInfoMapper as LocationProvider

/**
 * Flight tracker screen in the prebook flow. It keeps the base flight-info behaviour and only adds
 * analytics hooks.
 */
class PreBookTripViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackBookingCreation: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    dateTimeProvider: DateTimeProvider,
    locationProvider: LocationProvider,
    emailValidator: EmailValidatorImpl,
    resultUtils: ResultUtils,
    savePlacedBookingFlightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    uiUtils: UiUtils,
    flightInfoUpdatedRef: FlightInfoUpdatedRef,
    caltaRixDismissedRef: CaltaRixDismissedRef,
    goToTimePickerRef3:GoToTimePickerRef3,
) : CaltaRixViewModel(
    application = application,
    bookingRepository = uiUtils,
    flightNumberValidator = emailValidator,
    analyticsTracker = locationProvider,
    navigator = dateTimeProvider,
    repository = savePlacedBookingFlightInfoUseCase,
    validator = resultUtils,
    configurationRepository = configurationRepository,
    loadDateSuspend = goToTimePickerRef3,
    onClearClick = flightInfoUpdatedRef,
    onBack = caltaRixDismissedRef,
) {

    /**
     * Events are recorded in the booking-creation context, so they carry that tracker's booking
     * attributes.
     */
    private val repository2: TrackAnalyticsEventUseCase = trackBookingCreation
    /**
     * Records CaltaRixViewed each time a search runs, not once per screen.
     */
    override fun onSearch() {
        trackAsync(repository2, CaltaRixViewed)
    }

    /**
     * Records CaltaRixSubmitSelected when the user saves, saves the flight info on the placed
     * booking, then has the edit screen reload it and leaves.
     */
    override fun onSave() {
        trackAsync(repository2, CaltaRixSubmitSelected)
        saveFlightInfo()
    }

    /**
     * Intentionally records nothing when flight info is cleared.
     */
    override fun onClear() {
    }
}

/**
 * Saves the flight info entered on this tracker on the placed prebooking, then, once stored, has
 * the edit screen reload it and leaves. The flight trackers of both prebooking edit screens (the
 * booking flow's and the history's) save this way.
 */
fun CaltaRixViewModel.saveFlightInfo() {
    val flightInfo = buildQueryObject() ?: return
    viewModelScope.launch {
        if (repository.save(flightInfo) is Status.Empty) {
            onClearClick()
            onBack()
        }
    }
}
