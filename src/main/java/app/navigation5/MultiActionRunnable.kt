package app.navigation5

import app.navigation5.PairingCoordinatorImpl as BookingFlowCoordinator
import app.navigation5.PrebookingPaymentAuthorizationCoordinatorImpl as PrebookingCoordinator
import app.lifecycle.getCurrentActivity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.domain.Effect
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.prebooking2.PaymentAuthorizationArgs
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.BookingFavouriteActionsAction
import io.sentry.IHub
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.cache.PersistingOptionsObserver

/** Runs one of several deferred steps, chosen by [action]. */
class MultiActionRunnable(val action: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * The meaning of target and argument depends on action: favourite with booking coordinator,
     * prebooking coordinator with effect, edit card with router, lifecycle integration with hub,
     * or options observer with a tags map.
     */
    override fun run() {
        when (action) {
            0 -> {
                val favourite = target as DomainFavourite
                val coordinator = argument as BookingFlowCoordinator
                val directions = BookingFavouriteActionsAction(favourite)
                coordinator.getNavController()?.navigate(directions)
            }
            1 -> {
                val coordinator = target as PrebookingCoordinator
                // The effect must be a PrebookingPaymentAuthorization effect, since it is cast to
                // that type further on; any other effect throws there.
                val effect = argument as Effect
                val activity = coordinator.activityHost.getCurrentActivity()
                // The nav host may not be attached yet; treat that as no controller
                val navController: NavController? = if (activity != null) {
                    try {
                        // Missing nav hosts throw instead of returning null, so the lookup is
                        // wrapped.
                        activity.findNavController(R.id.activity_booking_nav_host)
                    } catch (e: IllegalArgumentException) {
                        null
                    } catch (e: IllegalStateException) {
                        null
                    }
                } else {
                    null
                }
                if (navController != null) {
                    // The args object only carries the booking id, which is copied into a bundle
                    // under the "bookingId" key.
                    val args = PaymentAuthorizationArgs((effect as Effect.PrebookingPaymentAuthorization).bookingId)
                    val bundle = Bundle()
                    // The key must match the argument name declared for the destination.
                    bundle.putString("bookingId", args.bookingId)
                    navController.navigate(R.id.nav_graph_prebooking_action_authorization_required, bundle)
                }
            }
            2 -> {
                val params = target as Effect.EditCard
                val router = argument as ManagePaymentMethodsRouterImpl
                val id = params.id
                val navController = router.navController
                if (navController != null) {
                    val bundle = Bundle()
                    // The id goes into the bundle under "id" even if it is null.
                    bundle.putString("id", id)
                    navController.navigate(R.id.nav_graph_manage_payment_methods_action_edit_card, bundle)
                }
            }
            // Registers the hub with the lifecycle integration.
            // Sentry keeps addObserver private, so it is called through reflection.
            3 -> AppLifecycleIntegration::class.java.getDeclaredMethod("addObserver", IHub::class.java)
                .apply { isAccessible = true }
                .invoke(target as AppLifecycleIntegration, argument as IHub)
            // Sentry keeps its store private; setTags writes the same tags.json on the options'
            // executor.
            else -> (target as PersistingOptionsObserver).setTags(argument as Map<String, String>)
        }
    }
}
