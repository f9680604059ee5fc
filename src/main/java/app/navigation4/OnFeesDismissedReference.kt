package app.navigation4

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [HistoryCoordinator.onFeesDismissed]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnFeesDismissedReference(
	receiver: HistoryCoordinatorImpl,
) : FunctionReferenceImpl(
	0,
	receiver,
	HistoryCoordinator::class.java,
	"onFeesDismissed",
	"onFeesDismissed()V",
	0,
), Function0<Unit> {
	/**
	 * The receiver is cast to HistoryCoordinator on each call, so a receiver of another type
	 * throws here.
	 */
	override fun invoke() {
		(receiver as HistoryCoordinator).onFeesDismissed()
	}
}
