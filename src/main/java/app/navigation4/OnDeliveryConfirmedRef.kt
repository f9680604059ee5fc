package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onDeliveryConfirmed through EditCardRouter; arity 1 counts the Continuation
 * parameter.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class OnDeliveryConfirmedRef(coordinator: PlaceDeliveryCoordinator) : FunctionReferenceImpl(
    1, coordinator,
    EditCardRouter::class.java,
    "onDeliveryConfirmed",
    "onDeliveryConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as EditCardRouter).onDeliveryConfirmed()
    }
}
