/*
 * Asks the view model to create a favourite of the given type.
 */
package app.booking.pickup

import app.domain.Effect
import com.belronex.core.domain.model.favourites.DomainFavouriteType

fun PickupViewModel.addFavouriteFunction(type: DomainFavouriteType) {
    onAddFavourite(Effect.CreateFavourite(type))
}
