/*
 * Binds a HistoryCoordinatorImpl into a one-argument function that sends a DomainFavourite to
 * goToFavouriteActions through HistoryCoordinator.
 */
package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToFavouriteActionsRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, HistoryCoordinator::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The cast throws on null or on any other type, so the coordinator sees only a
        // DomainFavourite.
        return (receiver as HistoryCoordinator).goToFavouriteActions(p1 as DomainFavourite)
    }
}
