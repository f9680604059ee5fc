/*
 * Builds the edit-prebooking view model used from history by passing its dependencies to
 * EditPrebookingViewModel and adding analytics. The parent runs the editing flow and calls the
 * hooks overridden here. Each hook hands one fixed event to trackAsync, together with repository,
 * and does nothing else. None of the overrides calls super, so any body the parent gives these
 * hooks is replaced rather than extended.
 */
package booking

import location.LocationProviderImpl
import android.app.Application
import app.analytics.events.CancelRideDialogViewedEvent
import app.analytics.events2.CoverageDispatchErrorViewed as CoverageDispatchErrorViewedEvent
import app.analytics.events.PrebookCancelSelectedEvent
import app.analytics.events.PrebookUpdateViewedEvent
import app.analytics.events.Prebook7DaysDialogViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.formatting.DateFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.booking4.BookingActionUseCaseImpl
import booking2.BookingRepositoryImpl
import app.configuration.ConfigurationRepository
import app.fare.AndroidFareDisplayFormatter
import app.fare.FareUseCase
import flightnumber.SavePlacedBookingFlightInfoUseCase
import app.delivery.fleets.FetchStandardFleetsUseCase
import prebooking.EditPrebookingViewModel
import app.ui.trackAsync
import app.navigation4.GoToSetDateRef
import app.navigation4.GoToSetPickupAddressRef
import app.navigation4.GoToSetDestinationAddressRef
import app.navigation4.GoToSetFlightInfoRef
import app.navigation4.GoToSetViaAddressRef
import app.navigation4.GoToSetVehicleRef
import app.navigation4.GoToHistoryConfirmationCancellationReasonsRef
import app.navigation4.OnPreBookingUpdateSucceededRef
import app.navigation4.OnBackFromEditPrebookingRef
import belrevo.PrebookingAuthorizationUseCase
import payment.method.UpdatePaymentMethodUseCase
import app.analytics.events.CancelRideConfirmSelectedEvent as CancelRideConfirmEvent
import app.analytics.events.PrebookUpdateFailedEvent as UpdateFailedEvent
import app.analytics.events.PrebookUpdateSucceededEvent as UpdateSucceededEvent
import offerselection.OfferSelectionUseCaseImpl as PrebookingOfferRepository
import pickup.PickupRepository
import cancelbooking.CancelBookingUseCaseImpl as PrebookingVehicleRepository
import flightcheck.FlightInfoUseCaseImpl as PrebookingNotificationRepository
import app.payment.PaymentMethodRepositoryImpl as PrebookingPaymentMethodRepository

/**
 * Arguments reach the parent by position, so reordering this list or the parent's parameters
 * changes which dependency lands in which slot, and the compiler only catches swaps between
 * different types. A new LocationProviderImpl is built for each view model from
 * bookingActionUseCase and vehicleRepository, and both of these are also passed to the parent on
 * their own.
 */
class HistoryViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    fleetStandardUseCase: PrebookingVehicleRepository,
    // The route repository the activity component builds in this place; the parent takes none.
    fareRepository: PickupRepository,
    bookingActionUseCase: BookingRepositoryImpl,
    bookingRepository: FareUseCase,
    offerRepository: FetchStandardFleetsUseCase,
    notificationRepository: PrebookingNotificationRepository,
    prebookingAuthorizationUseCase: PrebookingAuthorizationUseCase,
    fareUseCase: PrebookingOfferRepository,
    flightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    vehicleRepository: BookingActionUseCaseImpl,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    paymentMethodRepository: PrebookingPaymentMethodRepository,
    dateFormatter: DateFormatter,
    uiUtils: UiUtils,
    decimalPriceFormatter: DecimalPriceFormatter,
    fareDisplayFormatter: AndroidFareDisplayFormatter,
    goToSetDateRef: GoToSetDateRef,
    goToSetPickupAddressRef: GoToSetPickupAddressRef,
    goToSetDestinationAddressRef: GoToSetDestinationAddressRef,
    goToSetViaAddressRef: GoToSetViaAddressRef,
    goToSetFlightInfoRef: GoToSetFlightInfoRef,
    goToSetVehicleRef: GoToSetVehicleRef,
    goToCancellationReasonsRef: GoToHistoryConfirmationCancellationReasonsRef,
    onPreBookingUpdateSucceededRef: OnPreBookingUpdateSucceededRef,
    onBackFromEditPrebookingRef: OnBackFromEditPrebookingRef
) : EditPrebookingViewModel(
    application,
    dateFormatter,
    fleetStandardUseCase,
    LocationProviderImpl(bookingActionUseCase, vehicleRepository),
    offerRepository,
    bookingRepository,
    bookingActionUseCase,
    vehicleRepository,
    flightInfoUseCase,
    fareUseCase,
    paymentMethodRepository,
    notificationRepository,
    configurationRepository,
    fareDisplayFormatter,
    uiUtils,
    decimalPriceFormatter,
    goToSetDateRef,
    goToSetPickupAddressRef,
    goToSetDestinationAddressRef,
    goToSetViaAddressRef,
    goToSetFlightInfoRef,
    goToSetVehicleRef,
    goToCancellationReasonsRef,
    onPreBookingUpdateSucceededRef,
    onBackFromEditPrebookingRef,
    prebookingAuthorizationUseCase,
    updatePaymentMethodUseCase
) {
    // Declared as TrackAnalyticsEventUseCase so that every hook tracks through that interface; the
    // assignment compiles only because TrackEventDelegateUseCaseImpl implements it.
    private val repository: TrackAnalyticsEventUseCase = trackEventDelegateUseCase

    // Records Prebook7DaysDialogViewedEvent each time the parent reports its booking validation
    // error dialog as shown.
    override fun onBookingValidationErrorDialogShown() {
        trackAsync(repository, Prebook7DaysDialogViewedEvent)
    }

    // The three cancel hooks track separate steps: confirming the cancel, viewing the cancel
    // dialog, and selecting cancel on the prebooking.
    override fun trackCancelConfirmSelected() {
        trackAsync(repository, CancelRideConfirmEvent)
    }

    override fun trackCancelDialogView() {
        trackAsync(repository, CancelRideDialogViewedEvent)
    }

    override fun trackCancelSelected() {
        trackAsync(repository, PrebookCancelSelectedEvent)
    }

    // Records CoverageDispatchErrorViewedEvent, imported from the events2 package under an alias.
    override fun trackNoCoverageErrorShown() {
        trackAsync(repository, CoverageDispatchErrorViewedEvent)
    }

    override fun trackUpdateViewed() {
        trackAsync(repository, PrebookUpdateViewedEvent)
    }

    // Only records UpdateFailedEvent and changes no state or UI here.
    override fun onUpdateFailed() {
        trackAsync(repository, UpdateFailedEvent)
    }

    // Records UpdateSucceededEvent, the success counterpart of the failure hook above.
    override fun trackUpdateSucceeded() {
        trackAsync(repository, UpdateSucceededEvent)
    }
}
