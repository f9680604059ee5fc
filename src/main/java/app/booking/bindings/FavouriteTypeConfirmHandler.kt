/*
 * Wraps an AddFavouriteView as a two-argument callback that sends the chosen favourite type and
 * address to goToConfirmFavourite on the same object treated as an AddFavouriteRouter.
 */
package app.booking.bindings

import app.favourites.flow.AddFavouriteRouter
import app.favourites.flow.AddFavouriteView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 matches the two arguments; invoke throws ClassCastException if the view does not also
 * implement AddFavouriteRouter.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class FavouriteTypeConfirmHandler(
    receiver: AddFavouriteView
) : Function2<DomainFavouriteType, DomainAddress, Unit>, FunctionReferenceImpl(2, receiver, AddFavouriteRouter::class.java, "goToConfirmFavourite", "goToConfirmFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V", 0) {
    override fun invoke(p1: DomainFavouriteType, p2: DomainAddress) {
        (receiver as AddFavouriteRouter).goToConfirmFavourite(p1, p2)
    }
}
