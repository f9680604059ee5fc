/*
 * Applies a favourite picked on the pickup screen. It looks the favourite up by id, and if found,
 * logs the analytics event for its type on the IO dispatcher. It then writes its address into the
 * blank address field and calls onFavouriteSelected.
 */
package app.booking.pickup

import app.analytics.events2.FavouriteAddressSelectedPickup
import app.analytics.events2.FavouriteHomeSelectedOnPickup
import app.analytics.events2.FavouriteWorkSelectedPickup
import app.addressfield.BlankFieldType
import app.ui.trackEvent
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PickupViewModel.itemSelectedFunction(selectedItemId: String) {
    val selectedItem = findFavourite(selectedItemId)
    if (selectedItem != null) {
        viewModelScope.launch(Dispatchers.IO) {
            val favorite = selectedItem
            // Types other than HOME, WORK and CUSTOM log nothing but still update the field.
            when (favorite.type) {
                DomainFavouriteType.HOME -> analytics.trackEvent(FavouriteHomeSelectedOnPickup)
                DomainFavouriteType.WORK -> analytics.trackEvent(FavouriteWorkSelectedPickup)
                DomainFavouriteType.CUSTOM ->  analytics.trackEvent(FavouriteAddressSelectedPickup)
                else -> Unit
            }
            bookingStore.update(BlankFieldType, favorite.address)
            onFavouriteSelected.invoke()
        }
    }
}
