/*
 * Specializes the shared address search for editing a prebooking's destination. The parent
 * receives the destination-dismissed ref as its selection handler, plus the favourite refs and
 * repository, and this class overrides only three hooks. A chosen address goes to the update use
 * case, then the destination-set ref fires, then dismissal is requested.
 */
package app.address.prebooking

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import app.analytics.events.PrebookUpdateDestinationViewedEvent
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DestinationAddressDismissedRef
import app.booking.bindings.DestinationAddressSetRef
import app.booking.bindings.GoToCreateFavouriteCsRef
import app.booking.bindings.GoToFavouriteActionsRef
import favourites.FavouriteRepository
import prebooking.UpdatePrebookingDestinationUseCase
import app.ui.getStringResource
import app.ui.trackAsync
import app.booking.addresssearch.AddressFormatter as PreferenceStore
import app.booking.addresssearch.FetchDetailsUseCase as ResourceProvider

class SearchHistoryEditPrebookingDestinationAddressViewModel(
    application: Application,
    resources: ResourceProvider,
    preferences: PreferenceStore,
    destinationAddressDismissedRef: DestinationAddressDismissedRef,
    goToCreateFavouriteCsRef: GoToCreateFavouriteCsRef,
    goToFavouriteActionsRef: GoToFavouriteActionsRef,
    private val tracker: TrackEventDelegateUseCaseImpl,
    private val navigator: UpdatePrebookingDestinationUseCase,
    private val onSelected: DestinationAddressSetRef,
    favourites: FavouriteRepository,
) : SearchAddressViewModel(
    application = application,
    resources = resources,
    preferences = preferences,
    onAddressSelectedHandler = destinationAddressDismissedRef,
    favouriteActionsHandler = goToFavouriteActionsRef,
    createFavouriteHandler = goToCreateFavouriteCsRef,
    favourites = favourites,
) {
    /**
     * The use case's return value is ignored, so the set ref and dismissal run whenever
     * selectAddress returns normally.
     */
    override suspend fun onAddressSelected() {
        navigator.selectAddress(selectedAddress)
        onSelected()
        requestDismiss()
    }

    override fun clearSuggestions() {
        // Only sends the destination-viewed event asynchronously; the suggestion list itself is
        // left as it is.
        trackAsync(tracker, PrebookUpdateDestinationViewedEvent)
    }

    /**
     * The hint comes from the destination header string.
     */
    override fun getSearchHint(): String =
        getStringResource(R.string.generic_header_destination)
}
