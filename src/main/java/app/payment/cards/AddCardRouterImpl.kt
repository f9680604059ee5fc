package app.payment.cards

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.DriverNavRunnable
import com.apcurium.MK.ACTaxi.R

/**
 * Router implementation for Add Card
 */
class AddCardRouterImpl constructor(
    val flowHost: ActivityLifecycleTracker
) : AddCardRouter {

    /**
     * Null starts the flow: its nav host gets the add card graph. Any other effect closes the flow;
     * the type is not checked.
     */
    override suspend fun start(effect: Effect?) {
        if (effect == null) return flowHost.currentActivity?.runOnUiThread(DriverNavRunnable(this, 3)) ?: Unit
        // Finishing must run on the UI thread; with no current activity nothing happens.
        flowHost.currentActivity?.runOnUiThread {
            close()
        }
    }

    val navController: NavController?
        get() = (flowHost.currentActivity?.supportFragmentManager?.findFragmentById(R.id.activity_add_card_flow_nav_host) as? NavHostFragment)?.navController

    /**
     * Closing ends the whole activity, not just one destination in the nav graph.
     */
    override fun close() {
        flowHost.currentActivity?.finish()
    }

    /**
     * The add card screen is the whole flow, so dismissing it closes the flow.
     */
    override fun onAddCardDismiss() {
        close()
    }
}
