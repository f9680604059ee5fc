package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onStepCompleted; arity 1 counts the continuation, its only argument.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StepCompletedRef(flowController: OnboardingFlowCoordinatorImpl) :
    FunctionReferenceImpl(1, flowController, OnboardingFlowCoordinator::class.java, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    suspend () -> Unit {
    override suspend fun invoke() =
        (receiver as OnboardingFlowCoordinator).onStepCompleted()
}
