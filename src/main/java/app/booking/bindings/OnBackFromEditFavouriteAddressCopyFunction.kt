package app.booking.bindings

import app.favourites.flow.FavouritesRouter
import app.favourites.flow.FavouritesView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same binding as OnBackFromEditFavouriteAddressFunction: calls onBackFromEditFavouriteAddress
 * with no arguments.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnBackFromEditFavouriteAddressCopyFunction(
    favouritesRouter: FavouritesRouter
) : FunctionReferenceImpl(
    0,
    favouritesRouter,
    FavouritesView::class.java,
    "onBackFromEditFavouriteAddress",
    "onBackFromEditFavouriteAddress()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (receiver as FavouritesView).onBackFromEditFavouriteAddress()
    }
}
