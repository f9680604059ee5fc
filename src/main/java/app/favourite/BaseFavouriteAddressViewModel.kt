/*
 * Shared view model for adding and editing a favourite address. It holds the favourite type that
 * subclasses read for hints and saving. It exposes the chosen address through selectedAddress2 for
 * the fragment to observe. It also records a viewed analytics event whenever suggestions are
 * cleared.
 */
package app.favourite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.address.prebooking.SearchAddressViewModel
import app.addresssearch.AddressSearchUseCase
import app.analytics.events.FavouriteAddressViewedEvent
import app.analytics4.AnalyticsEventTracker
import app.analytics4.TrackAnalyticsEventUseCase
import app.domain.Effect
import app.favouritesdata.FavouritesSource
import app.favouritesdata.FavouritesStateSource
import app.booking.addresssearch.AddressFormatter as NavigationHandler
import app.ui.trackAsync
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import state.Result

abstract class BaseFavouriteAddressViewModel(
    application: Application,
    addressSearch: AddressSearchUseCase,
    navigation: NavigationHandler,
    onBack: () -> Any?,
    favouritesSource: FavouritesSource,
    analytics: TrackAnalyticsEventUseCase
) : SearchAddressViewModel(
    application = application,
    addressSearch = addressSearch,
    navigation = navigation,
    onBack = onBack
) {
    /**
     * Exposed to Java as a plain field, with no getter or setter.
     */
    @JvmField
    protected var favouriteType: DomainFavouriteType? = null

    /**
     * Stored under the narrower FavouritesStateSource type, so a FavouritesSource must also be
     * one.
     */
    private val favouritesSource: FavouritesStateSource = favouritesSource

    private val analytics: AnalyticsEventTracker = analytics

    val selectedAddress2 = MutableLiveData<DomainAddress>()

    override fun clearSuggestions() {
        // This override only records FavouriteAddressViewedEvent; it does nothing else.
        trackAsync(analytics, FavouriteAddressViewedEvent)
    }

    /**
     * An explicit type always wins. For a null type, the pending favourites state decides. For
     * example, Success holding Effect.CreateFavourite with type WORK gives WORK. Any other success
     * data, or a Failure, gives CUSTOM.
     */
    fun setFavouriteType(type: DomainFavouriteType?) {
        favouriteType = type ?: when (val result = favouritesSource.favouritesState()) {
            is Result.Success -> (result.data as? Effect.CreateFavourite)?.type ?: DomainFavouriteType.CUSTOM
            is Result.Failure -> DomainFavouriteType.CUSTOM
        }
        // Called after the assignment, so any state it publishes already sees the new type.
        publishScreenState()
    }
}
