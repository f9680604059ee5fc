package app.navigation5

import android.os.Bundle
import androidx.navigation.NavGraph
import app.domain.Effect
import app.payment.cards.EditCardRouterImpl
import app.favourites.flow.ManageFavouritesRouter as SettingsFlowCoordinator
import com.apcurium.MK.ACTaxi.R
import io.sentry.cache.PersistingOptionsObserver

/** Runs one of several deferred steps, chosen by [action]. */
class EditCardRunnable(val action: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Action 0 edits a card in delivery, 1 sets a settings graph, 2 swaps in the edit-card graph
     * and any other value writes or clears the cached release; target and argument must match.
     */
    override fun run() {
        // Stays null unless action 2 has a card id, so the graph then starts without arguments.
        var bundle: Bundle? = null
        when (action) {
            0 -> {
                val card = target as Effect.EditCard
                val coordinator = argument as DeliveryFlowCoordinator
                val id = card.id
                val navController = coordinator.findNavController()
                if (navController != null) {
                    val args = Bundle()
                    args.putString("id", id)
                    navController.navigate(R.id.nav_graph_delivery_action_edit_card_payment_validation, args)
                }
            }
            1 -> {
                val coordinator = target as SettingsFlowCoordinator
                val graph = argument as NavGraph
                // Read from the nav host fragment, so the graph is set even before its view exists.
                coordinator.navController?.setGraph(graph, null)
            }
            2 -> {
                val router = target as EditCardRouterImpl
                // A null effect or one that is not EditCard still sets the graph, just without an
                // id.
                val effect = argument as Effect?
                val navController = router.navController
                if (navController != null) {
                    val inflater = navController.navInflater
                    if (inflater != null) {
                        // Replaces the current graph with the edit-card graph, passing the card id if known
                        val graph = inflater.inflate(R.navigation.nav_graph_edit_card)
                        // A second lookup; if it returns null the inflated graph is discarded.
                        val graphController = router.navController
                        if (graphController != null) {
                            val card = effect as? Effect.EditCard
                            if (card != null) {
                                val id = card.id
                                if (id != null) {
                                    bundle = Bundle()
                                    bundle.putString("id", id)
                                }
                            }
                            // The bundle becomes the start arguments of the new graph.
                            graphController.setGraph(graph, bundle)
                        }
                    }
                }
            }
            else -> {
                val observer = target as PersistingOptionsObserver
                // A null release deletes the cached release.json instead of writing one, so a
                // stale value is not kept.
                val release = argument as String?
                // Sentry keeps its store and delete private; setRelease does the same write or
                // delete of release.json on the options' executor.
                observer.setRelease(release)
            }
        }
    }
}
