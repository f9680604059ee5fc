package app.tasks

import app.executors.CompleterRunnable
import app.favourites.flow.AddFavouriteRouter
import com.google.firebase.concurrent.DelegatingScheduledExecutorService
import com.google.firebase.concurrent.DelegatingScheduledFuture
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
                val service = first as DelegatingScheduledExecutorService
                val runnable = second as Runnable
                val completer = third as DelegatingScheduledFuture.Completer<*>
                // The work is handed to the delegate executor, not run on this thread.
                // CompleterRunnable kind 1 receives the runnable and the completer.
                service.delegate.execute(CompleterRunnable(1, runnable, completer))
            }
            else -> {
                val type = first as DomainFavouriteType
                val address = second as DomainAddress
                val router = third as AddFavouriteRouter
                val directions = ConfirmFavouriteDirections(type, address)
                // Navigation is skipped when the router has no controller.
                router.navController()?.navigate(directions)
            }
        }
    }
}
