/*
 * Handles the pickup search when confirming a prebooking. This subclass sets the hint, handles the
 * chosen result and sends an analytics event, and the rest of its behaviour comes from
 * SearchAddressViewModel. The dismiss and favourite handlers go only to the base class. Choosing a
 * result hands selectedAddress to addressSelector, then onSelectionDone runs and the screen is
 * dismissed.
 */
package app.booking.addresssearch

import android.app.Application
import app.analytics.events2.PrebookUpdatePickupViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.PickupAddressDismissedAltRef
import app.booking.bindings.CreateFavouriteHandler
import app.booking.bindings.FavouriteActionsAltHandler
import app.booking.bindings.PickupAddressSetHandler
import app.address.prebooking.SearchAddressViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import com.apcurium.MK.ACTaxi.R

class SearchPrebookingConfirmationPickupAddressViewModel(
    application: Application,
    fetchDetailsUseCase: FetchDetailsUseCase,
    addressFormatter: AddressFormatter,
    onDismissRef: PickupAddressDismissedAltRef,
    createFavouriteRef: CreateFavouriteHandler,
    favouriteActionsRef: FavouriteActionsAltHandler,
    private val navigator: TrackAnalyticsEventUseCase,
    private val addressSelector: AddressSelector,
    private val onSelectionDone: PickupAddressSetHandler,
) : SearchAddressViewModel(
    application,
    fetchDetailsUseCase,
    addressFormatter,
    onDismissRef,
    createFavouriteRef,
    favouriteActionsRef
) {

    override fun getSearchHint(): String {
        return getStringResource(R.string.generic_header_pickup)
    }

    /**
     * addressSelector.select runs first, so onSelectionDone comes after the pickup is stored, and
     * requestDismiss closes the screen last.
     */
    override suspend fun onSelection() {

        addressSelector.select(selectedAddress)
        onSelectionDone()
        requestDismiss()
    }

    /**
     * Sends PrebookUpdatePickupViewed through navigator with trackAsync.
     */
    override fun clearSuggestions() {
        trackAsync(navigator, PrebookUpdatePickupViewed)
    }
}
