/*
 * Drives the delivery destination search on top of SearchAddressViewModel, adding only a hint, the
 * selection step and an analytics event. The first six constructor arguments go straight to the
 * base class, and the other three are kept here. A chosen address goes from selectedAddress into
 * addressSelector, then onSelectionDone fires and the screen closes.
 */
package app.booking.addresssearch

import android.app.Application
import app.analytics.events2.DeliveryFormDestinationViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.GoToCreateFavouriteDeliveryRef
import app.booking.bindings.GoToFavouriteActionsRef3
import app.booking.bindings.OnDeliveryAddressDismissedRef
import app.booking.bindings.OnDeliveryAddressSetRef
import app.address.prebooking.SearchAddressViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import com.apcurium.MK.ACTaxi.R

class SearchDeliveryDestinationAddressViewModel(
    application: Application,
    fetchDetailsUseCase: FetchDetailsUseCase,
    addressFormatter: AddressFormatter,
    onDismissRef: OnDeliveryAddressDismissedRef,
    goToCreateFavouriteRef: GoToCreateFavouriteDeliveryRef,
    goToFavouriteActionsRef: GoToFavouriteActionsRef3,
    private val navigator: TrackAnalyticsEventUseCase,
    private val addressSelector: AddressSelector,
    private val onSelectionDone: OnDeliveryAddressSetRef,
) : SearchAddressViewModel(
    application,
    fetchDetailsUseCase,
    addressFormatter,
    onDismissRef,
    goToCreateFavouriteRef,
    goToFavouriteActionsRef
) {

    override fun getSearchHint(): String {
        return getStringResource(R.string.delivery_form_destination_title)
    }

    /**
     * onSelectionDone runs only after addressSelector holds the new address, and requestDismiss
     * comes last.
     */
    override suspend fun onSelection() {
        addressSelector.select(selectedAddress)
        onSelectionDone()
        requestDismiss()
    }

    /**
     * Sends DeliveryFormDestinationViewed through navigator with trackAsync.
     */
    override fun clearSuggestions() {
        trackAsync(navigator, DeliveryFormDestinationViewed)
    }
}
