package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onDeliveryOrderDismissed; arity 1 is the Continuation, and the call
 * suspends until the router finishes.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class OnDeliveryOrderDismissedRef(coordinator: PlaceDeliveryCoordinator) : FunctionReferenceImpl(
    1, coordinator,
    EditCardRouter::class.java,
    "onDeliveryOrderDismissed",
    "onDeliveryOrderDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as EditCardRouter).onDeliveryOrderDismissed()
    }
}
