package app.navigation4

import app.payment.cards.AddCardRouter
import app.payment.cards.AddCardRouterImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [AddCardRouter.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartAddCardReference(
	receiver: AddCardRouterImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	AddCardRouter::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 counts params and the Continuation; the receiver, an AddCardRouterImpl, is cast to
	 * AddCardRouter on each call.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as AddCardRouter).start(params)
	}
}
