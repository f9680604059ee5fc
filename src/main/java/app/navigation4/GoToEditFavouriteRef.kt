/*
 * Binds a HistoryCoordinatorImpl into a reference that forwards one EditFavourite value to
 * goToEditFavourite, typed as HistoryCoordinator.
 */
package app.navigation4

import app.domain.Effect as DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToEditFavouriteRef(coordinator: HistoryCoordinatorImpl) : Function1<DomainNavigationParams.EditFavourite, Unit>,
    FunctionReferenceImpl(
        1, coordinator,
        HistoryCoordinator::class.java,
        "goToEditFavourite",
        "goToEditFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditFavourite;)V",
        0
    ) {
    /**
     * The receiver is stored as the constructor's HistoryCoordinatorImpl and cast back here,
     * throwing ClassCastException if it does not implement HistoryCoordinator.
     */
    override fun invoke(p1: DomainNavigationParams.EditFavourite) {
        (receiver as HistoryCoordinator).goToEditFavourite(p1)
    }
}
