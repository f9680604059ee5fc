package app.tasks

import app.favourites.flow.FavouritesRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.executors.CompleterRunnable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.NavGraphManageFavouritesActionEditFavourite
import com.belronex.passengerapp.NavGraphManagePaymentMethodsActionCreditCardActions
import io.sentry.Breadcrumb
import io.sentry.cache.PersistingScopeObserver

/**
 * Runs the action selected by [kind] with the captured values.
 */
class DispatchRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runnable = first as Runnable
                // Firebase's DelegatingScheduledFuture.Completer (package-private).
                val completer = checkNotNull(second)
                // A thrown Exception goes to the completer instead of propagating. On success this
                // branch never sets the completer: CompleterRunnable kind 0.
                CompleterRunnable(0, runnable, completer).run()
            }
            1 -> {
                val favourite = first as DomainFavourite
                val router = second as FavouritesRouter
                val directions = NavGraphManageFavouritesActionEditFavourite(favourite)
                // Navigation is skipped when the router has no controller.
                router.navController?.navigate(directions)
            }
            2 -> {
                val card = first as DomainCard
                val router = second as ManagePaymentMethodsRouterImpl
                val directions = NavGraphManagePaymentMethodsActionCreditCardActions(card)
                router.navController?.navigate(directions)
            }
            else -> {
                val observer = first as PersistingScopeObserver
                @Suppress("UNCHECKED_CAST")
                val breadcrumbs = second as Collection<Breadcrumb>
                // Breadcrumbs persist to breadcrumbs.json under .scope-cache, resolved from the
                // observer's options: Sentry keeps that store private, and setBreadcrumbs does the
                // same write.
                observer.setBreadcrumbs(breadcrumbs)
            }
        }
    }
}
