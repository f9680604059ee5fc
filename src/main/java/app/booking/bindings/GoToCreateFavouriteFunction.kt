/*
 * Exposes goToCreateFavourite on a booking coordinator as a one-argument function value, with the
 * coordinator bound as receiver for every invoke.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PlaceBookingCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToCreateFavouriteFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    1,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "goToCreateFavourite",
    "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams${'$'}CreateFavourite;)V",
    0
), Function1<Any?, Any> {
    /**
     * Only the CreateFavourite case of Effect, imported here as DomainNavigationParams, passes the
     * cast; other cases throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        (receiver as BookingDateTimeController).goToCreateFavourite(p1 as DomainNavigationParams.CreateFavourite)
        return Unit
    }
}
