/*
 * Specializes the shared address-search view model for choosing a pair-pay destination. Six
 * constructor arguments go straight to SearchAddressViewModel, while the navigator, analytics use
 * case and completion callback stay here. When an address is picked, the inherited selectedAddress
 * goes to the navigator, then the completion callback runs, and the inherited reset runs only
 * after both. The clear-suggestions hook is replaced by an analytics event.
 */
package pairing

import android.app.Application
import app.address.prebooking.SearchAddressViewModel
import app.booking.addresssearch.AddressSelector as NavigatorImpl
import app.booking.addresssearch.FetchDetailsUseCase
import app.analytics.events2.PairPayDestinationScreenViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DestinationDismissRef
import app.booking.bindings.DestinationSelectedRef
import app.booking.bindings.GoToCreateFavouriteRef2
import app.booking.bindings.GoToFavouriteActionsRef2
import app.ui.getStringResource
import app.ui.trackAsync
import com.apcurium.MK.ACTaxi.R

class PairingDestinationViewModel(
    application: Application,
    fetchDetailsUseCase: FetchDetailsUseCase,
    searchUseCase: app.booking.addresssearch.AddressFormatter,
    destinationDismissRef: DestinationDismissRef,
    createFavoriteRef: GoToCreateFavouriteRef2,
    additionalFuncRef: GoToFavouriteActionsRef2,
    analytics: TrackEventDelegateUseCaseImpl,
    private val navigator: NavigatorImpl,
    onCompleted: DestinationSelectedRef,
) : SearchAddressViewModel(
        application,
        fetchDetailsUseCase,
        searchUseCase,
        destinationDismissRef,
        createFavoriteRef,
        additionalFuncRef,
    ) {
    private val analytics: TrackAnalyticsEventUseCase = analytics
    /**
     * Stored as a plain function type, which compiles only because DestinationSelectedRef is
     * itself a () -> Unit.
     */
    private val onCompleted: () -> Unit = onCompleted

    override fun getSearchHint(): String = getStringResource(R.string.pair_pay_destination_screen_title)

    override suspend fun onAddressSelected() {
        navigator.navigate(selectedAddress)
        onCompleted()
        // Runs last, after selectedAddress has already been handed to the navigator.
        reset()
    }

    override fun clearSuggestions() {
        trackAsync(analytics, PairPayDestinationScreenViewed)
    }
}
