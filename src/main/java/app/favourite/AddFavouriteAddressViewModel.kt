/*
 * View model for the add-favourite screen. It picks the search hint from the favourite type. When
 * an address is chosen, it posts that address to selectedAddress2 and hands the type and address
 * to onSave. Both favouriteType and selectedAddress come from the base classes.
 */
package app.favourite

import android.app.Application
import app.addresssearch.AddressSearchUseCase
import app.analytics4.TrackAnalyticsEventUseCase
import app.favouritesdata.FavouritesSource
import app.booking.addresssearch.AddressFormatter as NavigationHandler
import app.ui.getStringResource
import app.util.runIfBothNonNull
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

abstract class AddFavouriteAddressViewModel(
    application: Application,
    favouritesSource: FavouritesSource,
    addressSearch: AddressSearchUseCase,
    navigation: NavigationHandler,
    onBack: () -> Any?,
    analytics: TrackAnalyticsEventUseCase,
    private val onSave: (type: DomainFavouriteType, address: DomainAddress) -> Any?
) : BaseFavouriteAddressViewModel(application, addressSearch, navigation, onBack, favouritesSource, analytics) {
    /**
     * HOME and WORK each have their own title. Null, CUSTOM and any other type fall back to the
     * custom title.
     */
    override fun getSearchHint(): String =
        when (favouriteType) {
            DomainFavouriteType.HOME -> getStringResource(R.string.favourite_add_screen_title_home)
            DomainFavouriteType.WORK -> getStringResource(R.string.favourite_add_screen_title_work)
            else -> getStringResource(R.string.favourite_add_screen_title_custom)
        }

    override suspend fun onAddressSelected() {
        // The block can only run with both values present, because its parameters are
        // non-nullable. postValue delivers the address to observers later on the main thread,
        // while onSave runs at once.
        runIfBothNonNull(favouriteType, selectedAddress) { type: DomainFavouriteType, address: DomainAddress ->
            selectedAddress2.postValue(selectedAddress)
            onSave(type, address)
        }
    }
}
