/*
 * View model for the edit-favourite screen. It picks edit-specific hints by favourite type. On
 * selection, it posts the address to selectedAddress2, where the fragment copies it into the
 * presenter's favourite, and then calls the optional onDone.
 */
package app.favourite

import android.app.Application
import app.addresssearch.AddressSearchUseCase
import app.analytics4.TrackAnalyticsEventUseCase
import app.favouritesdata.FavouritesSource
import app.booking.addresssearch.AddressFormatter as NavigationHandler
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class EditFavouriteAddressViewModel(
    application: Application,
    favouritesSource: FavouritesSource,
    addressSearch: AddressSearchUseCase,
    navigation: NavigationHandler,
    onBack: () -> Unit,
    analytics: TrackAnalyticsEventUseCase,
    private val onDone: (() -> Unit)?
) : BaseFavouriteAddressViewModel(application, addressSearch, navigation, onBack, favouritesSource, analytics) {
    /**
     * HOME and WORK have their own edit titles. Null and every other type use the custom one.
     */
    override fun getSearchHint(): String =
        when (favouriteType) {
            DomainFavouriteType.HOME -> getStringResource(R.string.favourite_edit_screen_title_home)
            DomainFavouriteType.WORK -> getStringResource(R.string.favourite_edit_screen_title_work)
            else -> getStringResource(R.string.favourite_edit_screen_title_custom)
        }

    /**
     * There is no null check here: selectedAddress is posted as it is. A null onDone is simply
     * skipped.
     */
    override suspend fun onAddressSelected() {
        selectedAddress2.postValue(selectedAddress)
        onDone?.invoke()
    }
}
