/*
 * Runs one of several unrelated actions, chosen by an integer kind. The kind also decides which
 * type target is cast to.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import history.navigation.HistoryCoordinatorImpl
import io.sentry.Sentry
import io.sentry.util.FileUtils
import app.onboarding.OnboardingFlowCoordinatorImpl
import java.io.File

class DispatchRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 opens the payment selector. Kind 1 pops the back stack up to and including the
        // onboarding name screen. Kind 2 pops the history stack once. Any other kind treats target
        // as files.
        when (kind) {
            0 -> {
                val coordinator = target as PlaceBookingCoordinator
                coordinator.getNavController()?.navigate(R.id.nav_graph_offer_action_payment_selector, null)
            }

            1 -> {
                val coordinator = target as OnboardingFlowCoordinatorImpl
                coordinator.getNavController()?.popBackStack(R.id.nav_graph_onboarding_name, true)
            }

            2 -> {
                val coordinator = target as HistoryCoordinatorImpl
                coordinator.navHostController?.popBackStack()
            }

            else -> {
                // Deletes each of the given directories recursively
                val files = target as Array<File>?
                val scopesCache = Sentry.getCurrentHub()
                // A null array deletes nothing. Each entry is removed with its contents.
                files?.forEach { FileUtils.deleteRecursively(it) }
            }
        }
    }
}
