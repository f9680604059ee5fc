package booking

import android.app.Application
import app.analytics.events.CaltaRixSubmitSelectedEvent
import app.analytics.events.CaltaRixViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.configuration.ConfigurationRepository
import app.caltarix.CaltaRixViewModel
import app.formatting.UiUtils
import app.ui.trackAsync
import app.validation.EmailValidatorImpl
import app.booking.bindings.FlightInfoUpdatedOwnerRef
import app.booking.bindings.CaltaRixDismissedAltRef
import app.booking.bindings.GoToTimePickerRef
import util.ResultUtils
import app.caltarix.FlightInfoMapper
import app.location.LocationRepository
import app.prebook.saveFlightInfo
import flightnumber.SavePlacedBookingFlightInfoUseCase

/**
 * This class extends CaltaRixViewModel to send analytics when searching and saving, and to save
 * the flight info; all other behavior comes from the parent.
 */
class ServiceListViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackBookingCreationContextUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    flightRepository: LocationRepository,
    flightInfoMapper: FlightInfoMapper,
    emailValidator: EmailValidatorImpl,
    resultUtils: ResultUtils,
    flightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    uiUtils: UiUtils,
    goToTimePickerRef: GoToTimePickerRef,
    flightInfoUpdatedOwnerRef: FlightInfoUpdatedOwnerRef,
    caltaRixDismissedRef: CaltaRixDismissedAltRef
) : CaltaRixViewModel(
    application,
    uiUtils,
    emailValidator,
    flightInfoMapper,
    flightRepository,
    flightInfoUseCase,
    resultUtils,
    configurationRepository = configurationRepository,
    onBack = caltaRixDismissedRef,
    loadDateSuspend = goToTimePickerRef,
    onClearClick = flightInfoUpdatedOwnerRef
) {
    private val repository2: TrackAnalyticsEventUseCase = trackBookingCreationContextUseCase

    /**
     * Each search sends one CaltaRixViewedEvent.
     */
    override fun onSearch() {
        trackAsync(repository2, CaltaRixViewedEvent)
    }

    /**
     * Each save sends one CaltaRixSubmitSelectedEvent, then saves the flight info on the placed
     * prebooking as the booking flow's tracker does.
     */
    override fun onSave() {
        trackAsync(repository2, CaltaRixSubmitSelectedEvent)
        saveFlightInfo()
    }

    override fun onClear() {
        // No event is tracked for this action.
    }
}
