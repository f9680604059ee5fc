/*
 * Exposes goToFavouriteActions on a history coordinator as a one-argument function value, keeping
 * the coordinator as bound receiver.
 */
package app.booking.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToFavouriteActionsFunction(
    historyCoordinatorImpl: HistoryCoordinatorImpl
) : FunctionReferenceImpl(
    1,
    historyCoordinatorImpl,
    HistoryCoordinator::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V",
    0
), Function1<Any?, Any> {
    /**
     * Casts the argument to DomainFavourite, so null or another type throws, then returns Unit so
     * the result fits Any.
     */
    override fun invoke(p1: Any?): Any {
        (receiver as HistoryCoordinator).goToFavouriteActions(p1 as DomainFavourite)
        return Unit
    }
}
