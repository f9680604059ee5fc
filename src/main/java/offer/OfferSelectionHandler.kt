/*
 * Handles a fleet being picked by id. If the fleet is in fleetItems and is not already selected,
 * the running offer jobs are cancelled, the fleet list is rebuilt around the new id, the fleet is
 * selected and its offer states are set up again. The earlier offer choice is then cleared and
 * refreshed.
 */
package offer

import app.booking.offer.FleetModel
import app.analytics.events2.FleetSelected
import app.ui.trackAsync

class OfferSelectionHandler(val viewModel: OfferViewModelImpl) : (String) -> Unit {
    override fun invoke(id: String) {
        val selectedId: String = id
        val destination: OfferViewModelImpl = viewModel
        val targetFleetContainer: FleetModel? = destination.fleetItems.value?.firstOrNull {
            it.id == selectedId
        }
        // An unknown id, a null fleetItems or a tap on the fleet that is already selected does
        // nothing at all, and no event is logged.
        if (targetFleetContainer != null && !targetFleetContainer.isSelected) {
            destination.trackAsync(destination.analyticsTracker, FleetSelected)
            // Every job in offerJobs is cancelled before the fleet changes.
            destination.offerJobs.forEach { it.cancel(null) }
            destination.fleetItems.postValue(destination.buildFleetItems(selectedId))
            destination.selectFleet(selectedId)
            // The fleet's offer states, which the offer chosen in it is looked up in.
            destination.initOfferStates()
            // If selectFleet leaves no selected fleet, the offer states are initialised but not
            // populated, and the earlier offer choice stays as it was.
            if (destination.selectedFleet != null) {
                destination.populateOfferStates()
                destination.preferredOfferId = null
                destination.selectedOffer = null
                destination.selectedOfferId = null
                destination.onSelectionCleared()
                destination.refreshOfferSelection()
            }
        }
    }
}
