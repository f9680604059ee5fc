package app.navigation5

import app.navigation5.PairingCoordinatorImpl as BookingFlowCoordinator
import app.navigation5.PrebookingPaymentAuthorizationCoordinatorImpl as PrebookingCoordinator
import app.lifecycle.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.payment.cards.ManagePaymentMethodsRouterImpl
import com.apcurium.MK.ACTaxi.R
import io.sentry.android.core.AppLifecycleIntegration

/** Runs one of several deferred steps, chosen by [action]. */
class LifecycleRunnable(val target: Any?, val action: Int) : Runnable {

    /**
     * Action codes 0 to 3 pick a specific target type and everything else expects an
     * AppLifecycleIntegration; a wrong pairing throws ClassCastException.
     */
    override fun run() {
        when (action) {
            0 -> {
                val coordinator = target as BookingFlowCoordinator
                coordinator.getNavController()?.popBackStack()
            }
            1 -> {
                val coordinator = target as BookingAddressCoordinator
                coordinator.findNavController()?.popBackStack()
            }
            2 -> {
                val coordinator = target as PrebookingCoordinator
                // With no current activity there is no controller, and the step does nothing.
                val activity = coordinator.activityHost.getCurrentActivity()
                // The nav host may not be attached yet; treat that as no controller
                val navController: NavController? = if (activity != null) {
                    try {
                        // findNavController throws, rather than returning null, when the view or
                        // its controller is missing, so both exception types are caught.
                        activity.findNavController(R.id.activity_booking_nav_host)
                    } catch (e: IllegalArgumentException) {
                        null
                    } catch (e: IllegalStateException) {
                        null
                    }
                } else {
                    null
                }
                navController?.popBackStack()
            }
            3 -> {
                val router = target as ManagePaymentMethodsRouterImpl
                router.navController
                    ?.popBackStack(R.id.nav_graph_manage_payment_methods_payment_methods, false)
            }
            // Sentry's lifecycle integration keeps removeObserver private; on the UI thread, where
            // this runs, close() removes the observer directly.
            else -> (target as AppLifecycleIntegration).close()
        }
    }
}
