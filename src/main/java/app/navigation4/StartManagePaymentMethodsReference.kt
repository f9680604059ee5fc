package app.navigation4

import app.payment.cards.ManagePaymentMethodsRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [ManagePaymentMethodsRouter.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartManagePaymentMethodsReference(
	receiver: ManagePaymentMethodsRouterImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	ManagePaymentMethodsRouter::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 covers params and the Continuation; the receiver, a ManagePaymentMethodsRouterImpl,
	 * is cast to ManagePaymentMethodsRouter on each invoke, and that cast throws if it fails.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as ManagePaymentMethodsRouter).start(params)
	}
}
