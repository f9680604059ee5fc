package app.prebook

import app.analytics.events.VehicleTypeSelectedEvent as VehicleTypeSelected
import app.analytics.events.VehicleTypeSelectorOpenedEvent as VehicleTypeSelectorOpened
import app.analytics.events.VehicleTypeUpdatedEvent as VehicleTypeUpdated
import app.core.callbacks.VehicleListViewModel
import app.ui.trackAsync

/**
 * Only subclasses can construct this. All twelve superclass dependencies are passed as null.
 */
class PreBookBaseViewModel protected constructor() : VehicleListViewModel(
    null, null, null, null, null, null, null, null, null, null, null, null
) {

    /**
     * Clearing the offer records VehicleTypeSelected. A null tracker is passed to trackAsync.
     */
    override fun clearCurrentOffer() {
        trackAsync(null, VehicleTypeSelected)

    }

    /**
     * Starting confirmation records VehicleTypeUpdated.
     */
    override fun onConfirmStarted() {
        trackAsync(null, VehicleTypeUpdated)
    }

    /**
     * Refreshing offers records VehicleTypeSelectorOpened.
     */
    override fun refreshOffers() {
        trackAsync(null, VehicleTypeSelectorOpened)
    }

}
