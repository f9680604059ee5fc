package app.navigation4

import coordinator.BookingFlowController
import app.navigation5.PairingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingFlowController.onDismissFinalization]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnDismissFinalizationReference(
	receiver: PairingCoordinatorImpl,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingFlowController::class.java,
	"onDismissFinalization",
	"onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend () -> Unit {
	/**
	 * Arity 1 is the Continuation alone, matching the descriptor; this lambda itself takes no
	 * arguments and suspends until the target returns.
	 */
	override suspend fun invoke() {
		(receiver as BookingFlowController).onDismissFinalization()
	}
}
