package app.navigation4

import branevan.CouponsNavigator
import branevan.CouponsNavigatorImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [CouponsNavigator.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartBookingFlowReference(
	receiver: CouponsNavigatorImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	CouponsNavigator::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 covers params plus the Continuation from the descriptor; the call suspends until
	 * CouponsNavigator.start returns.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as CouponsNavigator).start(params)
	}
}
