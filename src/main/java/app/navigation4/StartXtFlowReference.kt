package app.navigation4

import tips.TipsNavigator
import tips.TipsNavigatorImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [TipsNavigator.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartXtFlowReference(
	receiver: TipsNavigatorImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	TipsNavigator::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 covers params plus the Continuation; the receiver, a TipsNavigatorImpl, is cast to
	 * TipsNavigator on each invoke, and the call suspends until start returns.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as TipsNavigator).start(params)
	}
}
