package app.navigation4

import app.navigation5.PairingCoordinatorImpl
import coordinator.BookingFlowController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onDismissFinalization through BookingFlowController; arity 1 is only the
 * Continuation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class OnDismissFinalizationRef(coordinator: PairingCoordinatorImpl) : FunctionReferenceImpl(
    1, coordinator,
    BookingFlowController::class.java,
    "onDismissFinalization",
    "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as BookingFlowController).onDismissFinalization()
    }
}
