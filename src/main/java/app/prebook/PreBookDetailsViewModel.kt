package app.prebook

import android.app.Application
import app.analytics.events.CancelRideConfirmSelectedEvent as CancelRideConfirmSelected
import app.analytics.events.CancelRideDialogViewedEvent as CancelRideDialogViewed
import app.analytics.events2.CoverageDispatchErrorViewed as CoverageDispatchErrorViewedBooking
import app.analytics.events.PrebookCancelSelectedEvent as PrebookCancelSelected
import app.analytics.events.PrebookUpdateFailedEvent as PrebookUpdateFailed
import app.analytics.events.PrebookUpdateSucceededEvent as PrebookUpdateSucceeded
import app.analytics.events.PrebookUpdateViewedEvent as PrebookUpdateViewed
import app.analytics.events.Prebook7DaysDialogViewedEvent as Prebook7DaysDialogViewedBooking
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.navigation4.GoToEditPrebookingDateSelectionRef
import app.booking4.BookingActionUseCaseImpl
import app.configuration.ConfigurationRepository
import app.fare.AndroidFareDisplayFormatter
import app.formatting.DateFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import prebooking.EditPrebookingViewModel
import app.ui.trackAsync
import app.navigation4.GoToEditPrebookingFlightInfoSelectionReference
import app.navigation4.GoToEditPrebookingVehicleSelectionReference
import app.navigation4.GoToPrebookingConfirmationCancellationReasonsRef
import app.navigation4.GoToSetDestinationAddressReference
import app.navigation4.GoToSetPickupAddressReference
import app.navigation4.GoToSetViaAddressReference
import app.navigation4.OnBackFromEditPrebookingAltRef
import app.navigation4.OnPreBookingUpdateSucceededReference
import belrevo.PrebookingAuthorizationUseCase as PrebookingLocationProvider
import app.delivery.fleets.FetchStandardFleetsUseCase
import belrevo.PrebookingAuthorizationUseCase
import payment.method.UpdatePaymentMethodUseCase
import app.formatting.UiUtils as DateFormatUseCase
import pricing.FareUseCaseImpl
import belrevo.PrebookingAuthorizationUseCase as FareRequestUseCase
import geo.GeoUseCase
import cancelbooking.CancelBookingUseCaseImpl as ConfigProvider
import flightnumber.SavePlacedBookingFlightInfoUseCase
import booking2.BookingRepositoryImpl

/**
 * Edit-prebooking screen. All editing, fare and navigation logic is in EditPrebookingViewModel.
 * This class only maps UI callbacks to analytics events.
 */
class PreBookDetailsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackBookingCreation: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    configProvider: ConfigProvider,
    dateFormatUseCase: DateFormatUseCase,
    bookingRepository: BookingRepositoryImpl,
    fareUseCase: FareUseCaseImpl,
    fetchStandardFleetsUseCase: FetchStandardFleetsUseCase,
    fareRequestUseCase: FareRequestUseCase,
    prebookingAuthorizationUseCase: PrebookingAuthorizationUseCase,
    geoUseCase: GeoUseCase,
    savePlacedBookingFlightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    bookingActionUseCase: BookingActionUseCaseImpl,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    locationProvider: PrebookingLocationProvider,
    dateFormatter: DateFormatter,
    uiUtils: UiUtils,
    decimalPriceFormatter: DecimalPriceFormatter,
    fareDisplayFormatter: AndroidFareDisplayFormatter,
    goToEditPrebookingDateSelectionRef: GoToEditPrebookingDateSelectionRef,
    goToSetPickupAddressReference: GoToSetPickupAddressReference,
    goToSetDestinationAddressReference: GoToSetDestinationAddressReference,
    goToEditPrebookingFlightInfoSelectionReference: GoToEditPrebookingFlightInfoSelectionReference,
    goToSetViaAddressReference: GoToSetViaAddressReference,
    goToEditPrebookingVehicleSelectionReference: GoToEditPrebookingVehicleSelectionReference,
    goToPrebookingConfirmationCancellationReasonsRef: GoToPrebookingConfirmationCancellationReasonsRef,
    onPreBookingUpdateSucceededReference: OnPreBookingUpdateSucceededReference,
    onBackFromEditPrebookingAltRef: OnBackFromEditPrebookingAltRef,
): EditPrebookingViewModel(
        application = application,
        dateFormatter = dateFormatter,
        configProvider = configProvider,
        locationProvider = locationProvider,
        dateFormatUseCase = dateFormatUseCase,
        fareUseCase = fareUseCase,
        bookingRepository = bookingRepository,
        bookingActionUseCase = bookingActionUseCase,
        fetchStandardFleetsUseCase = fetchStandardFleetsUseCase,
        savePlacedBookingFlightInfoUseCase = savePlacedBookingFlightInfoUseCase,
        geoUseCase = geoUseCase,
        fareRequestUseCase = fareRequestUseCase,
        configurationRepository = configurationRepository,
        fareDisplayFormatter = fareDisplayFormatter,
        uiUtils = uiUtils,
        decimalPriceFormatter = decimalPriceFormatter,
        goToEditPrebookingDateSelectionRef = goToEditPrebookingDateSelectionRef,
        goToSetPickupAddressReference = goToSetPickupAddressReference,
        goToSetDestinationAddressReference = goToSetDestinationAddressReference,
        goToEditPrebookingFlightInfoSelectionReference = goToEditPrebookingFlightInfoSelectionReference,
        goToSetViaAddressReference = goToSetViaAddressReference,
        goToEditPrebookingVehicleSelectionReference = goToEditPrebookingVehicleSelectionReference,
        goToPrebookingConfirmationCancellationReasonsRef = goToPrebookingConfirmationCancellationReasonsRef,
        onPreBookingUpdateSucceededReference = onPreBookingUpdateSucceededReference,
        onBackFromEditPrebookingAltRef = onBackFromEditPrebookingAltRef,
        prebookingAuthorizationUseCase = prebookingAuthorizationUseCase,
        updatePaymentMethodUseCase = updatePaymentMethodUseCase,
) {
    // Every event here goes through the booking-creation context tracker.
    private val repository: TrackAnalyticsEventUseCase = trackBookingCreation
    // Address taps record PrebookUpdateSucceeded.
    override fun onAddressClicked() {
        trackAsync(repository, PrebookUpdateSucceeded)
    }

    // A failed update records PrebookUpdateFailed.
    override fun onUpdateFailed() {
        trackAsync(repository, PrebookUpdateFailed)
    }

    // Payment taps record PrebookUpdateViewed.
    override fun onPaymentClicked() {
        trackAsync(repository, PrebookUpdateViewed)
    }

    // Vehicle taps record CoverageDispatchErrorViewedBooking.
    override fun onVehicleClicked() {
        trackAsync(repository, CoverageDispatchErrorViewedBooking)
    }

    // Passenger taps record PrebookCancelSelected.
    override fun onPassengerClicked() {
        trackAsync(repository, PrebookCancelSelected)
    }

    // Time taps record CancelRideDialogViewed.
    override fun onTimeClicked() {
        trackAsync(repository, CancelRideDialogViewed)
    }

    // Date taps record CancelRideConfirmSelected.
    override fun onDateClicked() {
        trackAsync(repository, CancelRideConfirmSelected)
    }

    // Confirm taps record Prebook7DaysDialogViewedBooking.
    override fun onConfirmClicked() {
        trackAsync(repository, Prebook7DaysDialogViewedBooking)
    }
}
