/*
 * Applies a tapped search result to the booking, choosing pickup, destination or a via slot from
 * the receiver's active field. Suggestions without coordinates are resolved through
 * placesRepository on an IO coroutine kept in jobScope, so a newer suggestion tap cancels the
 * pending lookup; suggestions are then persisted with saveSelection. Favourite and recent results
 * are applied at once, tracked in a background coroutine, and end with the active field cleared
 * and completeSelection. Unknown ids do nothing.
 */
package app.booking.address

import androidx.lifecycle.viewModelScope
import app.addressfield.BlankFieldType
import app.addressfield.NoneFieldType
import app.addressfield.ViaFieldType
import app.analytics.events2.FavouriteAddressSelectedPickupDestination
import app.analytics.events2.FavouriteHomeSelected
import app.analytics.events2.FavouriteWorkSelectedPickupDestination
import app.analytics.events2.RecentAddressSelected
import app.ui.trackAsync
import app.ui.trackEvent
import app.util.Event
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import autocomplete.FavouriteAddress as FavouriteResult
import autocomplete.RecentAddress as RecentResult
import autocomplete.SuggestionAddress as SuggestionResult
import state.Result

class ItemSelectedFunction(private val receiver: AddressViewModel) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val item = receiver.findSearchResultById(itemId) ?: return
        when {
            item is SuggestionResult -> {
                // Cancels an address lookup still pending from an earlier suggestion tap.
                receiver.jobScope?.cancel()
                if (item.address.coordinates != null) {
                    // Re-checks that searchResults still holds this id; if not, nothing is applied
                    // or saved.
                    val selectedSearchItem = receiver.searchResults.firstOrNull { it.id == item.id }
                    if (selectedSearchItem != null) {
                        // NoneFieldType maps to pickup and BlankFieldType to destination; any
                        // other field, such as a via, is handed to replaceSelectedAddress.
                        when (receiver.activeField) {
                            is NoneFieldType -> receiver.booking.pickup = item.address
                            is BlankFieldType -> receiver.booking.destination = item.address
                            else -> {
                                receiver.replaceSelectedAddress(item.address)
                            }
                        }
                        // Unlike the favourite and recent branches, this path saves without
                        // clearing the active field or calling completeSelection.
                        receiver.viewModelScope.launch(Dispatchers.IO) {
                            receiver.saveSelection()
                        }
                    }
                } else {
                    // The address has no coordinates yet, so fetch the full place first
                    receiver.jobScope =
                        receiver.viewModelScope.launch(Dispatchers.IO) {
                            // Fetches the full address by place id; the enclosing job is kept in
                            // jobScope for later cancellation.
                            when (val response = receiver.placesRepository.fetchPlaceAddress(placeId = item.id)) {
                                is Result.Success -> {
                                    // The active field is read when the response arrives, so a
                                    // field change during the lookup redirects where the address
                                    // lands.
                                    when (receiver.activeField) {
                                        is NoneFieldType -> receiver.booking.pickup = response.data
                                        is BlankFieldType -> receiver.booking.destination = response.data
                                        else -> receiver.replaceSelectedAddress(response.data)
                                    }
                                    receiver.saveSelection()
                                }
                                is Result.Failure -> {
                                    // A failed lookup leaves the booking unchanged and posts one
                                    // error dialog event.
                                    receiver.errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                                }
                            }
                        }
                }
            }
            item is FavouriteResult -> {
                // Log tracking event
                receiver.viewModelScope.launch(Dispatchers.IO) {
                    // Each favourite type has its own tracking event; the coroutine runs
                    // independently of the address update below.
                    when (item.favourite.type) {
                        DomainFavouriteType.HOME -> receiver.trackEvent.trackEvent(FavouriteHomeSelected)
                        DomainFavouriteType.WORK -> receiver.trackEvent.trackEvent(FavouriteWorkSelectedPickupDestination)
                        DomainFavouriteType.CUSTOM -> receiver.trackEvent.trackEvent(
                            FavouriteAddressSelectedPickupDestination
                        )
                    }
                }
                val address = item.favourite.address

                // Via fields need an index from findSelectedIndex, and with none the favourite is
                // dropped; any other field type only resets activeField to NoneFieldType.
                when (receiver.activeField) {
                    is NoneFieldType -> receiver.booking.pickup = address
                    is BlankFieldType -> receiver.booking.destination = address
                    is ViaFieldType -> {
                        receiver.findSelectedIndex()?.let { index ->
                            val selectedVia = receiver.addressItems[index]
                            receiver.addressItems[index] = selectedVia.copy(second = address)
                            // vias is rebuilt from every address item, dropping those without an
                            // address, e.g. items [A, empty, B] give vias [A, B].
                            receiver.booking.vias = receiver.addressItems.mapNotNull { it.second }
                        }
                    }
                    else -> receiver.activeField = NoneFieldType
                }
                // Clears the active field after every favourite tap, including ones that applied
                // nothing, then completeSelection finishes the flow.
                receiver.changeActiveField(null)
                receiver.completeSelection()
            }
            item is RecentResult -> {
                // Log tracking event
                receiver.viewModelScope.launch(Dispatchers.IO) {
                    receiver.trackAsync(receiver.trackEvent, RecentAddressSelected)
                }
                val address = item.address.address
                when (receiver.activeField) {
                    is NoneFieldType -> receiver.booking.pickup = address

                    is BlankFieldType -> receiver.booking.destination = address
                    is ViaFieldType -> {
                        receiver.findSelectedIndex()?.let { index ->
                            val selectedVia = receiver.addressItems[index]
                            receiver.addressItems[index] = selectedVia.copy(second = address)
                            receiver.booking.vias = receiver.addressItems.mapNotNull { it.second }
                        }
                    }
                    else -> receiver.activeField = NoneFieldType
                }
                receiver.changeActiveField(null)
                receiver.completeSelection()
            }
        }
    }
}
