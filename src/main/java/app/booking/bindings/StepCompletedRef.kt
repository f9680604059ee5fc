package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The only argument is the continuation, because the suspending onStepCompleted takes no other
 * parameters.
 */
class StepCompletedRef(flowController: OnboardingFlowCoordinatorImpl) :
    FunctionReferenceImpl(1, flowController, OnboardingFlowCoordinator::class.java, "onStepCompleted", "onStepCompleted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
    Function1<Continuation<*>, Any?> {
    /**
     * Returns whatever the suspend call yields, including a suspension marker.
     */
    override fun invoke(p1: Continuation<*>): Any? =
        (receiver as OnboardingFlowCoordinator).onStepCompleted(p1)
}
