package app.payment.cards

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import com.apcurium.MK.ACTaxi.R

/**
 * Router implementation for Add Card
 */
class AddCardRouterImpl constructor(
    val flowHost: ActivityLifecycleTracker
) : AddCardRouter {

    /**
     * A dismissal closes the flow; any other effect, and null, sets the add card graph, whose
     * first screen is the add card screen.
     */
    override suspend fun start(effect: Effect?) {
        // Graph and finishing must run on the UI thread; with no current activity nothing happens.
        flowHost.currentActivity?.runOnUiThread {
            if (effect is Effect.Dismissed) {
                close()
            } else {
                navController?.let { it.setGraph(it.navInflater.inflate(R.navigation.nav_graph_add_card), null) }
            }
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
