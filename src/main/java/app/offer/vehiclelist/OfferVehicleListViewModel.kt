/*
 * Adapts the shared vehicle list view model to the offer flow. Every collaborator except the
 * tracker goes to the base class; the tracker is kept here to report analytics. Each of the three
 * overridden hooks hands one fixed event to trackAsync and does not call the base implementation,
 * so tracking is all these hooks do in this class.
 */
package app.offer.vehiclelist

import android.app.Application
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.coupon.GetBookingCouponUseCaseImpl
import app.core.callbacks.VehicleListViewModel
import app.fare.AndroidFareDisplayFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.PercentFormatterImpl as PriceFormatter
import app.booking.bindings.OfferListDismissedRef
import app.booking.bindings.OfferSelectedRef
import app.ui.trackAsync
import app.analytics.events2.VehicleTypeSelected
import app.analytics.events2.VehicleTypeSelectorOpened
import app.analytics.events.VehicleTypeUpdatedEvent as VehicleTypeUpdated
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import yh.VehicleRepositoryImpl as OfferUseCaseImpl
import bi.GetFareUseCaseImpl as CurrentOfferRepositoryImpl
import aj.EtaUseCaseImpl as OfferConfirmationUseCaseImpl
import offerselection.OfferSelectionUseCaseImpl as FareUseCaseImpl

class OfferVehicleListViewModel(
    application: Application,
    tracker: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    fleetUseCase: FetchCurrentSelectedFleetByIdUseCaseImpl,
    offerUseCase: OfferUseCaseImpl,
    currentOfferRepository: CurrentOfferRepositoryImpl,
    couponUseCase: GetBookingCouponUseCaseImpl,
    offerConfirmationUseCase: OfferConfirmationUseCaseImpl,
    fareUseCase: FareUseCaseImpl,
    fareFormatter: AndroidFareDisplayFormatter,
    priceFormatter: PriceFormatter,
    currencyPriceFormatter: CurrencyPriceFormatter,
    onOfferSelected: OfferSelectedRef,
    onErrorDismissed: OfferListDismissedRef
) : VehicleListViewModel(
    application,
    fleetUseCase,
    offerUseCase,
    currentOfferRepository,
    couponUseCase,
    offerConfirmationUseCase,
    fareUseCase,
    fareFormatter,
    priceFormatter,
    currencyPriceFormatter,
    onOfferSelected,
    onErrorDismissed,
) {
    /**
     * Kept as the analytics interface type, since only event tracking is needed from it.
     */
    private val tracker: TrackAnalyticsEventUseCase = tracker

    /**
     * Clearing the current offer reports VehicleTypeSelected.
     */
    override fun clearCurrentOffer() {
        trackAsync(tracker, VehicleTypeSelected)
    }

    /**
     * The start of confirmation reports VehicleTypeUpdated.
     */
    override fun onConfirmStarted() {
        trackAsync(tracker, VehicleTypeUpdated)
    }

    /**
     * Refreshing offers reports that the vehicle type selector was opened.
     */
    override fun refreshOffers() {
        trackAsync(tracker, VehicleTypeSelectorOpened)
    }
}
