package app.booking.bindings

import app.favourites.flow.AddFavouriteRouter
import app.favourites.flow.AddFavouriteView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to AddFavouriteRouter.onBackFromConfirmFavourite. It needs a view that also
 * implements the router.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class BackFromConfirmFavouriteHandler(
    receiver: AddFavouriteView
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, AddFavouriteRouter::class.java, "onBackFromConfirmFavourite", "onBackFromConfirmFavourite()V", 0) {
    override fun invoke() = (receiver as AddFavouriteRouter).onBackFromConfirmFavourite()
}
