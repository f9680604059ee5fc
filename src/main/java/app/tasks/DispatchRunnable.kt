package app.tasks

import app.favourites.flow.FavouritesRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.NavGraphManageFavouritesActionEditFavourite
import com.belronex.passengerapp.NavGraphManagePaymentMethodsActionCreditCardActions
import io.sentry.cache.CacheUtils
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
                val completer = second as DelegatingScheduledFuture.Completer<*>
                // A thrown Exception goes to the completer instead of propagating. On success this
                // branch never sets the completer.
                try {
                    runnable.run()
                } catch (exception: Exception) {
                    completer.setException(exception)
                }
            }
            1 -> {
                val favourite = first as DomainFavourite
                val router = second as FavouritesRouter
                val directions = NavGraphManageFavouritesActionEditFavourite(favourite)
                // Navigation is skipped when the router has no controller.
                router.navController()?.navigate(directions)
            }
            2 -> {
                val card = first as DomainCard
                val router = second as ManagePaymentMethodsRouterImpl
                val directions = NavGraphManagePaymentMethodsActionCreditCardActions(card)
                router.navController()?.navigate(directions)
            }
            else -> {
                val observer = first as PersistingScopeObserver
                val breadcrumbs = second as Collection<*>
                // Breadcrumbs persist to breadcrumbs.json under .scope-cache, resolved from the
                // observer's options.
                CacheUtils.store(observer.options, breadcrumbs, ".scope-cache", "breadcrumbs.json")
            }
        }
    }
}
