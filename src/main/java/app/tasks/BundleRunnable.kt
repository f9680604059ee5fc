/*
 * Dispatches on kind among three actions, casting each captured value to the type its branch
 * needs. Kind 0 re-executes a runnable on an executor service with a completer attached. Kind 1
 * handles an intent and then completes a task source. Any other kind sets a navigation graph, with
 * the favourite type as an optional argument. A value of the wrong type fails with a
 * ClassCastException when run is called.
 */
package app.tasks

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavGraph
import app.domain.Effect
import app.favourites.flow.FavouritesRouter
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ExecutorService
import com.google.firebase.messaging.EnhancedIntentService
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

/**
 * Runs the action selected by [kind] with the captured values.
 */
class BundleRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Firebase's DelegatingScheduledExecutorService (package-private) hands execute to
                // its delegate executor, so executing on the service is executing on the delegate.
                val service = first as ExecutorService
                val runnable = second as Runnable
                // The completer is Firebase's DelegatingScheduledFuture.Completer (package-private).
                val completer = checkNotNull(third)
                // Wrapping in CardRunnable kind 0 means the completer is completed on whichever
                // thread the service uses to run the task, not on the caller's thread.
                service.execute(CardRunnable(0, runnable, completer))
            }
            1 -> {
                val intentService = first as EnhancedIntentService
                val intent = second as Intent
                @Suppress("UNCHECKED_CAST")
                val source = third as TaskCompletionSource<Void?>
                // The finally sets the result even when handleIntent throws, so the source's task
                // always completes; the exception still propagates out of run.
                try {
                    intentService.handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            else -> {
                val router = first as FavouritesRouter
                val graph = second as NavGraph
                val effect = third as Effect?
                var bundle: Bundle? = null
                // With no navController nothing is done, and the graph is not set.
                val navController = router.navController
                if (navController != null) {
                    val favouritesEffect = effect as? Effect.ManageFavourites
                    if (favouritesEffect != null) {
                        val type: DomainFavouriteType? = favouritesEffect.favouriteType
                        if (type != null) {
                            bundle = Bundle()
                            // The type goes in as a Parcelable if its class implements Parcelable,
                            // otherwise as a Serializable. If it implements neither, the bundle
                            // stays empty but is still passed on.
                            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                bundle.putParcelable("favouriteType", type as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                                bundle.putSerializable("favouriteType", type as Serializable)
                            }
                        }
                    }
                    // The bundle is null unless the effect is ManageFavourites with a non-null
                    // favouriteType, so otherwise the graph starts with no arguments.
                    navController.setGraph(graph, bundle)
                }
            }
        }
    }
}
