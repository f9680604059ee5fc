package app.booking.bindings

import app.onboarding.OnboardingFlowCoordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A zero-argument reference to goBack on the onboarding coordinator.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoBackRef(flowController: OnboardingFlowCoordinatorImpl) :
    FunctionReferenceImpl(0, flowController, OnboardingFlowCoordinator::class.java, "goBack", "goBack()V", 0),
    () -> Unit {
    /**
     * Requires the receiver to implement OnboardingFlowCoordinator.
     */
    override fun invoke() {
        (receiver as OnboardingFlowCoordinator).goBack()
    }
}
