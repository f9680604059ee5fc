/*
 * Performs the one navigation step that the action code selects, first casting the stored
 * coordinator to the type that step needs. Codes 0 to 2 move within a flow, and any other code
 * finishes an activity. A null controller or activity turns the step into a no-op.
 */
package app.navigation5

import app.navigation5.PairingCoordinatorImpl as BookingFlowCoordinator
import app.lifecycle.getCurrentActivity
import android.app.Activity
import coordinator.Coordinator
import app.payment.cards.ManagePaymentMethodsRouterImpl
import com.apcurium.MK.ACTaxi.R

/** Runs one of several deferred navigation steps, chosen by [action]. */
class BookingNavRunnable(val coordinator: Coordinator, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // A coordinator of another type throws ClassCastException here.
                val bookingCoordinator = coordinator as BookingFlowCoordinator
                bookingCoordinator.getNavController()
                    ?.navigate(R.id.nav_graph_booking_pairing_finalization_action_payment_selector, null)
            }
            1 -> {
                val addressCoordinator = coordinator as BookingAddressCoordinator
                // Pops back to the pickup address screen; false keeps that screen on the stack.
                addressCoordinator.findNavController()
                    ?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            }
            2 -> {
                val elnoViaCoordinator = coordinator as ElnoViaCoordinator
                elnoViaCoordinator.getNavController()
                    ?.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver, null)
            }
            else -> {
                // Any unknown action code also lands here.
                val router = coordinator as ManagePaymentMethodsRouterImpl
                val activity: Activity? = router.flowHost.getCurrentActivity()
                activity?.finish()
            }
        }
    }
}
