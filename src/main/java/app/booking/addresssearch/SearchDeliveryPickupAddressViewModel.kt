/*
 * Drives the delivery pickup search as a SearchAddressViewModel subclass that adds a hint, the
 * selection step and an analytics event. Six constructor arguments pass to the base class
 * unchanged, while navigator, addressSelector and onSelectionDone stay private here. Picking a
 * result hands selectedAddress to addressSelector, then notifies onSelectionDone and dismisses the
 * screen.
 */
package app.booking.addresssearch

import android.app.Application
import app.analytics.events2.DeliveryFormPickupViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.booking.bindings.GoToCreateFavouritePrebookingRef
import app.booking.bindings.GoToFavouriteActionsRef4
import app.booking.bindings.PickupAddressDismissedRef2
import app.booking.bindings.PickupAddressSetRef2
import app.address.prebooking.SearchAddressViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import com.apcurium.MK.ACTaxi.R

class SearchDeliveryPickupAddressViewModel(
    application: Application,
    fetchDetailsUseCase: FetchDetailsUseCase,
    addressFormatter: AddressFormatter,
    onDismissRef: PickupAddressDismissedRef2,
    goToCreateFavouriteRef: GoToCreateFavouritePrebookingRef,
    goToFavouriteActionsRef: GoToFavouriteActionsRef4,
    private val navigator: TrackAnalyticsEventUseCase,
    private val addressSelector: AddressSelector,
    private val onSelectionDone: PickupAddressSetRef2,
) : SearchAddressViewModel(
    application,
    fetchDetailsUseCase,
    addressFormatter,
    onDismissRef,
    goToCreateFavouriteRef,
    goToFavouriteActionsRef
) {

    override fun getSearchHint(): String {
        return getStringResource(R.string.delivery_form_pickup_title)
    }

    /**
     * The three calls run in sequence, so the pickup is stored before onSelectionDone is told and
     * before the screen is dismissed.
     */
    override suspend fun onSelection() {

        addressSelector.select(selectedAddress)
        onSelectionDone()
        requestDismiss()
    }

    /**
     * Tracks DeliveryFormPickupViewed asynchronously through navigator.
     */
    override fun clearSuggestions() {
        trackAsync(navigator, DeliveryFormPickupViewed)
    }
}
