/*
 * Adds analytics to VehicleListViewModel for the prebooking vehicle list. The constructor passes
 * every dependency except the tracker to the parent in order, and the parent calls the three
 * overridden hooks. Each hook records one fixed event through repository and does not call super.
 */
package booking

import android.app.Application
import app.analytics.events.VehicleTypeSelectedEvent
import app.analytics.events.VehicleTypeSelectorOpenedEvent
import app.analytics.events.VehicleTypeUpdatedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.core.callbacks.VehicleListViewModel
import app.ui.trackAsync
import app.booking.bindings.OfferSelectedHandler
import app.booking.bindings.VehicleDismissedHandler
import app.coupon.GetBookingCouponUseCaseImpl
import app.formatting.CurrencyPriceFormatter
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import app.formatting.PercentFormatterImpl as DateTimeFormatter
import yh.VehicleRepositoryImpl as VehicleMapper
import bi.GetFareUseCaseImpl as OfferUseCase
import aj.EtaUseCaseImpl as LocationRepository
import offerselection.OfferSelectionUseCaseImpl as FareUseCase

/**
 * Several imports are aliased, so some type names here are local aliases. To check a parameter
 * against the parent's list, resolve the alias at the top of the file first.
 */
class PrebookingListViewModel(
    application: Application,
    trackEventDelegateUseCase: TrackEventDelegateUseCaseImpl,
    fetchCurrentSelectedFleetByIdUseCase: FetchCurrentSelectedFleetByIdUseCaseImpl,
    vehicleMapper: VehicleMapper,
    offerUseCase: OfferUseCase,
    couponUseCase: GetBookingCouponUseCaseImpl,
    etaUseCase: LocationRepository,
    fareUseCase: FareUseCase,
    fareFormatter: AndroidFareDisplayFormatter,
    dateFormatter: DateTimeFormatter,
    priceFormatter: CurrencyPriceFormatter,
    onOfferSelected: OfferSelectedHandler,
    onVehicleDismissed: VehicleDismissedHandler
) : VehicleListViewModel(
    application,
    fetchCurrentSelectedFleetByIdUseCase,
    vehicleMapper,
    offerUseCase,
    couponUseCase,
    etaUseCase,
    fareUseCase,
    fareFormatter,
    dateFormatter,
    priceFormatter,
    onOfferSelected,
    onVehicleDismissed
) {
    /**
     * The assignment compiles only because TrackEventDelegateUseCaseImpl implements
     * TrackAnalyticsEventUseCase, which is the interface trackAsync receives.
     */
    private val repository: TrackAnalyticsEventUseCase = trackEventDelegateUseCase

    /**
     * Starting a confirmation records VehicleTypeUpdatedEvent.
     */
    override fun onConfirmStarted() {
        trackAsync(repository, VehicleTypeUpdatedEvent)
    }

    /**
     * Records VehicleTypeSelectedEvent; without a super call, any clearing the parent would do
     * here does not happen.
     */
    override fun clearCurrentOffer() {
        trackAsync(repository, VehicleTypeSelectedEvent)
    }

    /**
     * Records VehicleTypeSelectorOpenedEvent and nothing more, so the parent's own refresh body,
     * if it has one, does not run.
     */
    override fun refreshOffers() {
        trackAsync(repository, VehicleTypeSelectorOpenedEvent)
    }
}
