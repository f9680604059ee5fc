/*
 * Binds a HistoryCoordinatorImpl into a one-argument function that passes a CreateFavourite
 * navigation parameter to goToCreateFavourite through HistoryCoordinator.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToCreateFavouriteAltRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, HistoryCoordinator::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0),
    Function1<Any?, Any?> {
    /**
     * The argument arrives untyped, so anything other than a CreateFavourite, null included,
     * throws on the cast.
     */
    override fun invoke(p1: Any?): Any? = (receiver as HistoryCoordinator)
        .goToCreateFavourite(p1 as DomainNavigationParams.CreateFavourite)
}
