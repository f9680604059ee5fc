/*
 * Exposes goToFavouriteActions on a booking coordinator, reached through its
 * BookingDateTimeController side, as a one-argument function value.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.BookingDateTimeController

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToFavouriteActionsSecondaryFunction(
    placeBookingCoordinator: PlaceBookingCoordinator
) : FunctionReferenceImpl(
    1,
    placeBookingCoordinator,
    BookingDateTimeController::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V",
    0
), Function1<Any?, Any> {
    /**
     * Both casts must hold: the bound coordinator must implement BookingDateTimeController and the
     * argument must be a DomainFavourite, or ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any {
        (receiver as BookingDateTimeController).goToFavouriteActions(p1 as DomainFavourite)
        return Unit
    }
}
