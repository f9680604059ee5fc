/*
 * Specializes the shared address search for editing a prebooking's via stop, with an optional
 * query override. Unlike the pickup and destination variants, selection checks the Status from the
 * via update use case. Empty leads to the via-set handler and dismissal, and Error posts a generic
 * error dialog whose action dismisses the screen. Any other status leaves the screen open.
 */
package app.address.prebooking

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.GenericDialogErrorEvent
import app.analytics.events.PrebookUpdateViaViewedEvent
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.CreateFavouriteAltHandler
import app.booking.bindings.GoToFavouriteActionsFunction
import app.booking.bindings.ViaAddressDismissedHandler
import app.booking.bindings.ViaSetHandler
import favourites.FavouriteRepository
import prebooking.UpdatePrebookingViaUseCase
import app.ui.getStringResource
import app.ui.trackAsync
import app.util.Event
import state.Status
import app.booking.addresssearch.AddressFormatter as PreferenceStore
import app.booking.addresssearch.FetchDetailsUseCase as ResourceProvider

class SearchHistoryEditPrebookingViaAddressViewModel(
    application: Application,
    resources: ResourceProvider,
    preferences: PreferenceStore,
    viaAddressDismissedHandler: ViaAddressDismissedHandler,
    createFavouriteAltHandler: CreateFavouriteAltHandler,
    goToFavouriteActionsFunction: GoToFavouriteActionsFunction,
    private val tracker: TrackEventDelegateUseCaseImpl,
    private val navigator: UpdatePrebookingViaUseCase,
    private val onSelected: ViaSetHandler,
    favourites: FavouriteRepository,
) : SearchAddressViewModel(
    application = application,
    resources = resources,
    preferences = preferences,
    onAddressSelectedHandler = viaAddressDismissedHandler,
    createFavouriteHandler = createFavouriteAltHandler,
    favouriteActionsHandler = goToFavouriteActionsFunction,
    favourites = favourites,
) {
    /**
     * Settable from outside; when non-null it is sent as the selected address's description, so
     * "Gate 3" turns the chosen address into a copy described as "Gate 3".
     */
    var searchQuery: String? = null

    override suspend fun onAddressSelected() {
        // A set query replaces the description of the selected address.
        val address: DomainAddress? = searchQuery?.let { selectedAddress?.copy(description = it) } ?: selectedAddress
        // If selectedAddress is null, the use case receives null whatever searchQuery holds.
        val result = navigator.selectAddress(address)
        when (result) {
            is Status.Empty -> {
                onSelected()
                requestDismiss()
            }
            is Status.Error -> {
                // Dismissal is deferred to the dialog by passing requestDismiss as a function
                // reference rather than calling it here.
                errorDialogEvents.postValue(
                    Event(
                        GenericDialogErrorEvent(
                            ::requestDismiss
                        )
                    )
                )
            }
            else -> {}
        }
    }

    override fun clearSuggestions() {
        trackAsync(tracker, PrebookUpdateViaViewedEvent)
    }

    override fun getSearchHint(): String =
        getStringResource(R.string.generic_header_via)
}
