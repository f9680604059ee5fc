package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HistoryCoordinator.goToFavouriteActions. The reference is recorded against
 * the interface while the constructor accepts only the implementation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class FavouriteActionsHandler(
    receiver: HistoryCoordinatorImpl
) : Function1<DomainFavourite, Unit>, FunctionReferenceImpl(1, receiver, HistoryCoordinator::class.java, "goToFavouriteActions", "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0) {
    /**
     * Forwards the chosen favourite unchanged; equality between references compares receiver, name
     * and signature.
     */
    override fun invoke(p1: DomainFavourite) {
        (receiver as HistoryCoordinator).goToFavouriteActions(p1)
    }
}
