package app.booking.bindings

import app.favourites.flow.FavouritesRouter
import app.favourites.flow.FavouritesView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference calling onBackFromEditFavourite on the FavouritesView interface.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnBackFromEditFavouriteFunction(
    favouritesRouter: FavouritesRouter
) : FunctionReferenceImpl(
    0,
    favouritesRouter,
    FavouritesView::class.java,
    "onBackFromEditFavourite",
    "onBackFromEditFavourite()V",
    0
), Function0<Unit> {
    override fun invoke(): Unit {
        (receiver as FavouritesView).onBackFromEditFavourite()
        return Unit
    }
}
