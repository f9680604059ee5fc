package app.navigation4

import coordinator.BookingFlowController
import app.navigation5.PairingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [BookingFlowController.onBookingConfirmed]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnBookingConfirmedReference(
	receiver: PairingCoordinatorImpl,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingFlowController::class.java,
	"onBookingConfirmed",
	"onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend () -> Unit {
	/**
	 * Arity 1 counts the Continuation, which matches the descriptor, although this lambda takes no
	 * value parameters.
	 */
	override suspend fun invoke() {
		(receiver as BookingFlowController).onBookingConfirmed()
	}
}
