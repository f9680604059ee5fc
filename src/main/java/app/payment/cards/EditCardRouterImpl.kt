package app.payment.cards

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.EditCardRunnable
import com.apcurium.MK.ACTaxi.R

/**
 * Router implementation for Edit Card
 */
class EditCardRouterImpl constructor(
    val flowHost: ActivityLifecycleTracker
) : EditCardRouter {

    /**
     * Only a Dismissed effect closes the flow; every other effect, and null, sets the edit card
     * graph, with the card's id when the effect names one.
     */
    override suspend fun start(effect: Effect?) {
        flowHost.currentActivity?.runOnUiThread {
            if (effect is Effect.Dismissed) {
                close()
            } else {
                EditCardRunnable(2, this, effect).run()
            }
        }
    }

    val navController: NavController?
        get() = (flowHost.currentActivity?.supportFragmentManager?.findFragmentById(R.id.activity_edit_card_flow_nav_host) as? NavHostFragment)?.navController

    /**
     * Finishing the activity tears down the whole edit card flow.
     */
    override fun close() {
        flowHost.currentActivity?.finish()
    }

    /**
     * Dismissing the card editor ends the flow, as [close] does.
     */
    override fun onEditCardDismiss() {
        close()
    }
}
