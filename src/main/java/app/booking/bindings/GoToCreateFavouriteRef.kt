/*
 * Binds a PlaceDeliveryCoordinator into a typed one-argument function that forwards a
 * CreateFavourite parameter to the coordinator's goToCreateFavourite via EditCardRouter.
 */
package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToCreateFavouriteEditCardRouterRef(coordinator: PlaceDeliveryCoordinator) :
    FunctionReferenceImpl(1, coordinator, EditCardRouter::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    /**
     * Only the receiver is cast here; the typed parameter needs no cast in this body.
     */
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) = (receiver as EditCardRouter)
        .goToCreateFavourite(p1)
}
