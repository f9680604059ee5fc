package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import app.booking.BookingDateTimeController
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same target name as the history handler, but it is bound to BookingDateTimeController, so the
 * two references are not equal.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class FavouriteActionsAltHandler(
    receiver: PlaceBookingCoordinator
) : Function1<DomainFavourite, Unit>, FunctionReferenceImpl(1, receiver, BookingDateTimeController::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0) {
    /**
     * Forwards the favourite unchanged.
     */
    override fun invoke(p1: DomainFavourite) {
        (receiver as BookingDateTimeController).goToFavouriteActions(p1)
    }
}
