package app.navigation4

import app.domain.Effect as DomainNavigationParams
import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names DomainNavigationParams$EditCard by its full JVM path; it must keep matching
 * that class, or the reference's signature reports a nonexistent method.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditCardRef(coordinator: PlaceDeliveryCoordinator) : Function1<DomainNavigationParams.EditCard, Unit>,
    FunctionReferenceImpl(
        1, coordinator,
        EditCardRouter::class.java,
        "goToEditCard",
        "goToEditCard(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
        0
    ) {
    override fun invoke(p1: DomainNavigationParams.EditCard) {
        (receiver as EditCardRouter).goToEditCard(p1)
    }
}
