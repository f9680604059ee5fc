package app.navigation4

import app.onboarding.OnboardingFlowCoordinator as FlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl as FlowCoordinatorImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [FlowCoordinator.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartFlowCoordinatorReference(
	receiver: FlowCoordinatorImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	FlowCoordinator::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams) -> Unit {
	/**
	 * Arity 2 counts params and the Continuation; the receiver, a FlowCoordinatorImpl, is cast to
	 * FlowCoordinator each time, and the call suspends until start returns.
	 */
	override suspend fun invoke(params: DomainNavigationParams) {
		(receiver as FlowCoordinator).start(params)
	}
}
