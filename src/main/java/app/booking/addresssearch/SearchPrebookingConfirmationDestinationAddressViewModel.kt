/*
 * Handles the destination search used when confirming a prebooking, building on
 * SearchAddressViewModel with its own hint, selection step and analytics event. The dismiss and
 * favourite routes passed in reach only the base class. Selection stores selectedAddress through
 * addressSelector, then calls onSelectionDone and requestDismiss.
 */
package app.booking.addresssearch

import android.app.Application
import app.analytics.events2.PrebookUpdateDestinationViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.DeliveryAddressDismissedRef
import app.booking.bindings.DestinationAddressSetHoRef
import app.booking.bindings.GoToCreateFavouriteEditCardRouterRef as GoToCreateFavouriteRef
import app.booking.bindings.FavouriteActionsRef
import app.address.prebooking.SearchAddressViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import com.apcurium.MK.ACTaxi.R

class SearchPrebookingConfirmationDestinationAddressViewModel(
    application: Application,
    fetchDetailsUseCase: FetchDetailsUseCase,
    addressFormatter: AddressFormatter,
    onDismissRef: DeliveryAddressDismissedRef,
    goToCreateFavouriteRef: GoToCreateFavouriteRef,
    goToFavouriteActionsRef: FavouriteActionsRef,
    private val navigator: TrackAnalyticsEventUseCase,
    private val addressSelector: AddressSelector,
    private val onSelectionDone: DestinationAddressSetHoRef,
) : SearchAddressViewModel(
    application,
    fetchDetailsUseCase,
    addressFormatter,
    onDismissRef,
    goToCreateFavouriteRef,
    goToFavouriteActionsRef
) {

    override fun getSearchHint(): String {
        // The hint reuses the generic destination header string rather than a string specific to
        // this screen.
        return getStringResource(R.string.generic_header_destination)
    }

    /**
     * Follows the same order as the other address screens: store the address, notify
     * onSelectionDone, then dismiss.
     */
    override suspend fun onSelection() {

        addressSelector.select(selectedAddress)
        onSelectionDone()
        requestDismiss()
    }

    /**
     * Reports PrebookUpdateDestinationViewed through navigator with trackAsync.
     */
    override fun clearSuggestions() {
        trackAsync(navigator, PrebookUpdateDestinationViewed)
    }
}
