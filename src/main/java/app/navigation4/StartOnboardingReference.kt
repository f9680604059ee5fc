package app.navigation4

import app.onboarding.OnboardingFlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [OnboardingFlowCoordinator.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartOnboardingReference(
	receiver: OnboardingFlowCoordinatorImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	OnboardingFlowCoordinator::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 matches the params and Continuation in the descriptor; OnboardingFlowCoordinatorImpl
	 * is cast to OnboardingFlowCoordinator each time, and the call suspends until start returns.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as OnboardingFlowCoordinator).start(params)
	}
}
