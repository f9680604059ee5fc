package app.navigation4

import app.payment.cards.EditCardRouter
import app.payment.cards.EditCardRouterImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [EditCardRouter.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartEditCardReference(
	receiver: EditCardRouterImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	EditCardRouter::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 counts params and the Continuation; the receiver, an EditCardRouterImpl, is cast to
	 * EditCardRouter each time, and the call suspends until start returns.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as EditCardRouter).start(params)
	}
}
