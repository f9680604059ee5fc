package app.booking.bindings

import app.payment.cards.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature names the nested CreateFavourite type, written with an escaped dollar sign.
 */
class GoToCreateFavouriteEditCardRouterRef(coordinator: PlaceDeliveryCoordinator) :
    FunctionReferenceImpl(1, coordinator, EditCardRouter::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0),
    Function1<Any?, Any?> {
    /**
     * Any argument that is not a CreateFavourite throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = (receiver as EditCardRouter)
        .goToCreateFavourite(p1 as DomainNavigationParams.CreateFavourite)
}
