package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument reference to goBack on the onboarding coordinator.
 */
class GoBackRef(flowController: OnboardingFlowCoordinatorImpl) :
    FunctionReferenceImpl(0, flowController, OnboardingFlowCoordinator::class.java, "goBack", "goBack()V", 0),
    Function0<Any?> {
    /**
     * Requires the receiver to implement OnboardingFlowCoordinator.
     */
    override fun invoke(): Any? {
        return (receiver as OnboardingFlowCoordinator).goBack()
    }
}
