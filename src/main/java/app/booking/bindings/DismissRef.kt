/*
 * Binds an AddFavouriteRouter into a no-argument function that, when called, casts it to
 * AddFavouriteView and runs dismiss.
 */
package app.booking.bindings

import app.favourites.flow.AddFavouriteRouter
import app.favourites.flow.AddFavouriteView
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissRef(
    router: AddFavouriteRouter,
) : FunctionReferenceImpl(0, router, AddFavouriteView::class.java, "dismiss", "dismiss()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        return (receiver as AddFavouriteView).dismiss()
    }
}
