/*
 * Turns a HistoryCoordinatorImpl into a one-argument callback that passes each CreateFavourite
 * value straight to its goToCreateFavourite.
 */
package app.booking.bindings

import app.domain.Effect as DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The base keeps the receiver untyped, so invoke casts it; a receiver that is not a
 * HistoryCoordinator fails only when called, with ClassCastException.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CreateFavouriteAltHandler(
    receiver: HistoryCoordinatorImpl
) : Function1<DomainNavigationParams.CreateFavourite, Unit>, FunctionReferenceImpl(1, receiver, HistoryCoordinator::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0) {
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        (receiver as HistoryCoordinator).goToCreateFavourite(p1)
    }
}
