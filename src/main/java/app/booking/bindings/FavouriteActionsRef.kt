/*
 * Binds a PlaceDeliveryCoordinator into a one-argument function that forwards a DomainFavourite to
 * goToFavouriteActions through EditCardRouter.
 */
package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteActionsRef(coordinator: PlaceDeliveryCoordinator) :
    FunctionReferenceImpl(1, coordinator, EditCardRouter::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0),
    Function1<Any?, Any?> {
    /**
     * The untyped argument is cast first, so a null or non-DomainFavourite value throws before any
     * navigation happens.
     */
    override fun invoke(p1: Any?): Any? = (receiver as EditCardRouter)
        .goToFavouriteActions(p1 as DomainFavourite)
}
