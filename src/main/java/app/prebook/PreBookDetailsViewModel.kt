/*
 * Adapts the generic prebooking edit view model by wiring its dependencies and turning eight of
 * its hooks into analytics events. Construction builds one LocationProviderImpl from the booking
 * repository and the booking action use case. Every other argument is passed to the parent, except
 * two: the tracking use case, which is kept locally, and the pickup repository, which is used
 * nowhere. Each hook override sends exactly one event through trackAsync and calls no parent
 * implementation, so these hooks have no other effect here.
 */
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
import flightcheck.FlightInfoUseCaseImpl
import pickup.PickupRepository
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
import app.delivery.fleets.FetchStandardFleetsUseCase
import belrevo.PrebookingAuthorizationUseCase
import location.LocationProviderImpl
import payment.method.UpdatePaymentMethodUseCase
import pricing.FareUseCaseImpl
import cancelbooking.CancelBookingUseCaseImpl as ConfigProvider
import flightnumber.SavePlacedBookingFlightInfoUseCase
import booking2.BookingRepositoryImpl
import offerselection.OfferSelectionUseCaseImpl
import app.payment.PaymentMethodRepositoryImpl

/**
 * Arguments reach the parent by its own parameter names, which often differ from the local names,
 * so follow the named pairing rather than the order when changing a dependency. For example, the
 * local bookingRepository becomes fareRepository and fareUseCase becomes bookingRepository.
 * Likewise uiUtils becomes dateFormatUseCase, decimalPriceFormatter becomes geoUseCase, and the
 * local geoUseCase becomes offerSelectionUseCase. The navigation references pair the same way: the
 * date-selection reference becomes onDismissTrigger and the vehicle-selection reference becomes
 * fetchFare. bookingActionUseCase is used twice, as pricingUseCase and inside the locally built
 * LocationProviderImpl.
 */
class PreBookDetailsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackBookingCreation: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    configProvider: ConfigProvider,
    // The route repository the activity component builds in this place; the parent takes none.
    dateFormatUseCase: PickupRepository,
    bookingRepository: BookingRepositoryImpl,
    fareUseCase: FareUseCaseImpl,
    fetchStandardFleetsUseCase: FetchStandardFleetsUseCase,
    fareRequestUseCase: FlightInfoUseCaseImpl,
    prebookingAuthorizationUseCase: PrebookingAuthorizationUseCase,
    geoUseCase: OfferSelectionUseCaseImpl,
    savePlacedBookingFlightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    bookingActionUseCase: BookingActionUseCaseImpl,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    locationProvider: PaymentMethodRepositoryImpl,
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
        dateTimeFormatter = dateFormatter,
        configProvider = configProvider,
        locationProvider = LocationProviderImpl(bookingRepository, bookingActionUseCase),
        dateFormatUseCase = uiUtils,
        bookingRepository = fareUseCase,
        fareRepository = bookingRepository,
        pricingUseCase = bookingActionUseCase,
        addressRepository = fetchStandardFleetsUseCase,
        paymentUseCase = savePlacedBookingFlightInfoUseCase,
        geoUseCase = decimalPriceFormatter,
        fareRequestUseCase = prebookingAuthorizationUseCase,
        dispatchUseCase = configurationRepository,
        fareFormatter = fareDisplayFormatter,
        offerSelectionUseCase = geoUseCase,
        vehicleMapper = locationProvider,
        onDismissTrigger = goToEditPrebookingDateSelectionRef,
        goToSetPickupAddress = goToSetPickupAddressReference,
        goToSetDestinationAddress = goToSetDestinationAddressReference,
        onClearTrigger = goToEditPrebookingFlightInfoSelectionReference,
        onAddressSelected = goToSetViaAddressReference,
        fetchFare = goToEditPrebookingVehicleSelectionReference,
        buildFormItems = goToPrebookingConfirmationCancellationReasonsRef,
        onPreBookingUpdateSucceeded = onPreBookingUpdateSucceededReference,
        onFareLoaded = onBackFromEditPrebookingAltRef,
        flightInfoUseCase = fareRequestUseCase,
        updatePaymentMethodUseCase = updatePaymentMethodUseCase,
) {
    // Every hook below records through this booking-creation-context tracker, which the parent
    // never receives.
    private val repository: TrackAnalyticsEventUseCase = trackBookingCreation
    override fun trackUpdateSucceeded() {
        // A successful update is tracked here as PrebookUpdateSucceeded. Any navigation after
        // success goes through the onPreBookingUpdateSucceeded reference handed to the parent.
        trackAsync(repository, PrebookUpdateSucceeded)
    }

    override fun onUpdateFailed() {
        // Although named as a callback, this override does nothing beyond recording
        // PrebookUpdateFailed.
        trackAsync(repository, PrebookUpdateFailed)
    }

    override fun trackUpdateViewed() {
        // Viewing the edit screen records PrebookUpdateViewed each time the parent calls this
        // hook.
        trackAsync(repository, PrebookUpdateViewed)
    }

    override fun trackNoCoverageErrorShown() {
        // The no-coverage error records the event from the second events package, used here under
        // a local alias.
        trackAsync(repository, CoverageDispatchErrorViewedBooking)
    }

    override fun trackCancelSelected() {
        // The three cancel hooks each record a separate event, so selecting cancel, seeing the
        // dialog and confirming are counted independently.
        trackAsync(repository, PrebookCancelSelected)
    }

    override fun trackCancelDialogView() {
        // Showing the cancel dialog records CancelRideDialogViewed.
        trackAsync(repository, CancelRideDialogViewed)
    }

    override fun trackCancelConfirmSelected() {
        // Confirming the cancellation records CancelRideConfirmSelected.
        trackAsync(repository, CancelRideConfirmSelected)
    }

    override fun onBookingValidationErrorDialogShown() {
        // The validation error dialog records the event imported as Prebook7DaysDialogViewedEvent.
        trackAsync(repository, Prebook7DaysDialogViewedBooking)
    }
}
