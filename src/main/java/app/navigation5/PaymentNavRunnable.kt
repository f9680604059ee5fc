/*
 * Action 0 pops one screen in the delivery flow, and any other code opens the payment method step
 * of onboarding after casting the stored coordinator to the onboarding type.
 */
package app.navigation5

import coordinator.Coordinator
import app.onboarding.OnboardingFlowCoordinatorImpl
import com.apcurium.MK.ACTaxi.R

/** Runs one of several deferred navigation steps, chosen by [action]. */
class PaymentNavRunnable(val coordinator: Coordinator, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val deliveryCoordinator = coordinator as DeliveryFlowCoordinator
                deliveryCoordinator.findNavController()?.popBackStack()
            }
            else -> {
                // A wrong coordinator type throws ClassCastException at this cast.
                val onboardingCoordinator = coordinator as OnboardingFlowCoordinatorImpl
                onboardingCoordinator.getNavController()
                    ?.navigate(R.id.nav_graph_onboarding_action_payment_method, null)
            }
        }
    }
}
