/*
 * Turns goToConfirmFavourite on a favourites router into a two-argument function value; the router
 * is held as the bound receiver and each invoke forwards both arguments in order.
 */
package app.booking.bindings

import app.favourites.flow.FavouritesRouter
import app.favourites.flow.FavouritesView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToConfirmFavouriteFunction(
    favouritesRouter: FavouritesRouter
) : FunctionReferenceImpl(
    2,
    favouritesRouter,
    FavouritesView::class.java,
    "goToConfirmFavourite",
    "goToConfirmFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V",
    0
), Function2<Any?, Any?, Any> {
    /**
     * Argument order is type then address, as in the signature string; swapped or mistyped
     * arguments fail the casts with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        (receiver as FavouritesView).goToConfirmFavourite(p1 as DomainFavouriteType, p2 as DomainAddress)
        return Unit
    }
}
