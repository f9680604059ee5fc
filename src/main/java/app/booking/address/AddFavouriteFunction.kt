/*
 * Wraps a chosen favourite type in a CreateFavourite effect for the receiver's onPlaceSelected
 * callback, skipped when that callback is null.
 */
package app.booking.address

import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class AddFavouriteFunction(private val receiver: AddressViewModel) : (DomainFavouriteType) -> Unit {
    override fun invoke(selectedActionTag: DomainFavouriteType) {
        receiver.onPlaceSelected?.invoke(Effect.CreateFavourite(type = selectedActionTag))
    }
}
