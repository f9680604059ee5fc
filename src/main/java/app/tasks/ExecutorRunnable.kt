package app.tasks

import app.executors.CompleterRunnable
import app.favourites.flow.AddFavouriteRouter
import java.util.concurrent.ExecutorService
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.NavGraphManageFavouritesActionConfirmFavourite as ConfirmFavouriteDirections

/**
 * Runs the action selected by [kind] with the captured values.
 */
class ExecutorRunnable(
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
                // The work is handed to the delegate executor, not run on this thread.
                // CompleterRunnable kind 1 receives the runnable and the completer.
                service.execute(CompleterRunnable(1, runnable, completer))
            }
            else -> {
                val type = first as DomainFavouriteType
                val address = second as DomainAddress
                val router = third as AddFavouriteRouter
                val directions = ConfirmFavouriteDirections(type, address)
                // Navigation is skipped when the router has no controller.
                router.navController?.navigate(directions)
            }
        }
    }
}
