/*
 * Specializes the shared address search for editing a prebooking's pickup point, mirroring the
 * destination variant with pickup refs. The parent gets the pickup-dismissed ref as its selection
 * handler, along with the favourite handlers and repository. Selecting an address passes
 * selectedAddress to the pickup update use case, fires the pickup-set ref and then requests
 * dismissal, in that order.
 */
package app.address.prebooking

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import app.analytics.events.PrebookUpdatePickupViewedEvent
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.FavouriteActionsHandler
import app.booking.bindings.GoToCreateFavouriteAltRef
import app.booking.bindings.PickupAddressDismissedRef
import app.booking.bindings.PickupAddressSetRef
import favourites.FavouriteRepository
import prebooking.UpdatePrebookingPickupUseCase
import app.ui.getStringResource
import app.ui.trackAsync
import app.booking.addresssearch.AddressFormatter as PreferenceStore
import app.booking.addresssearch.FetchDetailsUseCase as ResourceProvider

class SearchHistoryEditPrebookingPickupAddressViewModel(
    application: Application,
    resources: ResourceProvider,
    preferences: PreferenceStore,
    pickupAddressDismissedRef: PickupAddressDismissedRef,
    goToCreateFavouriteAltRef: GoToCreateFavouriteAltRef,
    favouriteActionsHandler: FavouriteActionsHandler,
    private val tracker: TrackEventDelegateUseCaseImpl,
    private val navigator: UpdatePrebookingPickupUseCase,
    private val onSelected: PickupAddressSetRef,
    favourites: FavouriteRepository,
) : SearchAddressViewModel(
    application = application,
    resources = resources,
    preferences = preferences,
    onAddressSelectedHandler = pickupAddressDismissedRef,
    favouriteActionsHandler = favouriteActionsHandler,
    createFavouriteHandler = goToCreateFavouriteAltRef,
    favourites = favourites,
) {
    /**
     * Any value returned by the use case is discarded; the callback and dismissal follow once it
     * returns.
     */
    override suspend fun onAddressSelected() {
        navigator.selectAddress(selectedAddress)
        onSelected()
        requestDismiss()
    }

    override fun clearSuggestions() {
        // Instead of clearing anything, this hook sends the pickup-viewed analytics event without
        // waiting on it.
        trackAsync(tracker, PrebookUpdatePickupViewedEvent)
    }

    override fun getSearchHint(): String =
        getStringResource(R.string.generic_header_pickup)
}
