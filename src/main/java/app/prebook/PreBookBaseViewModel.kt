/*
 * Specialises the shared vehicle-list view model for editing a prebooking by overriding three of
 * its hooks, so that each one only records an analytics event. Loading, offer confirmation and the
 * two callbacks are left entirely to the parent, which receives them unchanged. None of the
 * overrides calls super, so whatever the parent does in these hooks does not run for this screen.
 */
package app.prebook

import aj.EtaUseCase
import android.app.Application
import app.analytics.events.VehicleTypeSelectedEvent as VehicleTypeSelected
import app.analytics.events.VehicleTypeSelectorOpenedEvent as VehicleTypeSelectorOpened
import app.analytics.events.VehicleTypeUpdatedEvent as VehicleTypeUpdated
import app.analytics4.TrackAnalyticsEventUseCase
import app.core.callbacks.VehicleListViewModel
import app.coupon.GetBookingCouponUseCaseImpl
import app.fare.AndroidFareDisplayFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.PercentFormatterImpl
import app.ui.trackAsync
import bi.GetFareUseCase
import booking.model.DomainOffer
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl
import qk.OfferConfirmationUseCase
import yh.VehicleRepository

/**
 * The vehicle list of the prebooking edit, which the fragment component builds. All twelve
 * superclass dependencies are passed through as given; the three hooks record their events
 * through [tracker].
 */
class PreBookBaseViewModel(
    application: Application,
    fleetRepository: FetchCurrentSelectedFleetByIdUseCaseImpl,
    vehicleRepository: VehicleRepository,
    fareUseCase: GetFareUseCase,
    couponUseCase: GetBookingCouponUseCaseImpl,
    etaUseCase: EtaUseCase,
    offerConfirmationUseCase: OfferConfirmationUseCase,
    fareFormatter: AndroidFareDisplayFormatter,
    percentFormatter: PercentFormatterImpl,
    priceFormatter: CurrencyPriceFormatter,
    onOfferConfirmed: (DomainOffer) -> Unit,
    onErrorDismissed: () -> Unit,
    private val tracker: TrackAnalyticsEventUseCase
) : VehicleListViewModel(
    application, fleetRepository, vehicleRepository, fareUseCase, couponUseCase, etaUseCase,
    offerConfirmationUseCase, fareFormatter, percentFormatter, priceFormatter, onOfferConfirmed,
    onErrorDismissed
) {

    /**
     * Clearing the offer records VehicleTypeSelected through the tracker.
     */
    override fun clearCurrentOffer() {
        // The body is only the tracking call, so clearing leaves any parent clean-up to callers.
        trackAsync(tracker, VehicleTypeSelected)

    }

    /**
     * Starting confirmation records VehicleTypeUpdated and nothing else, since the parent's
     * version is not invoked.
     */
    override fun onConfirmStarted() {
        trackAsync(tracker, VehicleTypeUpdated)
    }

    /**
     * Refreshing offers records VehicleTypeSelectorOpened. It does not call the parent's refresh,
     * so no offers are reloaded through this override.
     */
    override fun refreshOffers() {
        trackAsync(tracker, VehicleTypeSelectorOpened)
    }

}
