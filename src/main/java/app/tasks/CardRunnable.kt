package app.tasks

import android.os.Bundle
import app.domain.Effect
import app.navigation5.PlaceBookingCoordinator
import com.apcurium.MK.ACTaxi.R
import com.google.firebase.concurrent.DelegatingScheduledFuture
import io.sentry.cache.CacheUtils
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
                @Suppress("UNCHECKED_CAST")
                val completer = second as DelegatingScheduledFuture.Completer<Any?>
                try {
                    runnable.run()
                    // set(null) runs only after run() returns normally, so a throw completes the
                    // completer with the exception instead.
                    completer.set(null)
                } catch (exception: Exception) {
                    completer.setException(exception)
                }
            }
            1 -> {
                val card = first as Effect.Card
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
                val tags = second as Map<*, *>
                // Tags persist to tags.json under .scope-cache, resolved from the observer's
                // options.
                CacheUtils.store(observer.options, tags, ".scope-cache", "tags.json")
            }
        }
    }
}
