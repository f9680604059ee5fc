package app.tasks

import android.os.Bundle
import app.domain.Effect
import app.navigation5.PlaceBookingCoordinator
import com.apcurium.MK.ACTaxi.R
import app.executors.CompleterRunnable
import io.sentry.cache.PersistingScopeObserver

/**
 * Runs the action selected by [kind] with the captured values.
 */
class CardRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runnable = first as Runnable
                // Firebase's DelegatingScheduledFuture.Completer (package-private): CompleterRunnable
                // kind 1 runs the runnable, then sets null only after run() returns normally, so a
                // throw completes the completer with the exception instead.
                val completer = checkNotNull(second)
                CompleterRunnable(1, runnable, completer).run()
            }
            1 -> {
                val card = first as Effect.EditCard
                val coordinator = second as PlaceBookingCoordinator
                val id = card.id
                val navController = coordinator.getNavController()
                if (navController != null) {
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    // The card id goes under the "id" argument key. Nothing happens without a
                    // controller.
                    navController.navigate(R.id.nav_graph_booking_action_edit_card, bundle)
                }
            }
            else -> {
                val observer = first as PersistingScopeObserver
                @Suppress("UNCHECKED_CAST")
                val tags = second as Map<String, String>
                // Tags persist to tags.json under .scope-cache, resolved from the observer's
                // options: Sentry keeps that store private, and setTags does the same write.
                observer.setTags(tags)
            }
        }
    }
}
