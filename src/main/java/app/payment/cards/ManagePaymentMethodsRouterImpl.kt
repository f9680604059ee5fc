/*
 * Routes the manage payment methods flow inside its activity's nav host: start installs the flow's
 * graph and then dispatches the incoming effect, while the navigate and dismiss methods act on the
 * same nav controller. Every step reaches the activity through the lifecycle tracker's current
 * activity, so when none is tracked each call does nothing. Navigation work is handed to the
 * activity's UI thread through runOnUiThread.
 */
package app.payment.cards

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.navigation5.LifecycleRunnable
import app.navigation5.MultiActionRunnable
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.NavGraphManagePaymentMethodsActionCreditCardActions

/**
 * Router implementation for Manage Payment Methods
 */
class ManagePaymentMethodsRouterImpl constructor(
    val flowHost: ActivityLifecycleTracker
) : ManagePaymentMethodsRouter {

    override suspend fun start(effect: Effect?) {
        // When no nav host is found nothing happens, not even the effect dispatch, because the
        // whole body sits inside this let.
        navController?.navInflater?.let { inflater ->
            val graph = inflater.inflate(R.navigation.nav_graph_manage_payment_methods)
            // The graph is inflated on the calling thread but assigned on the UI thread; the
            // effect handlers below post their work the same way, so it comes after the graph
            // assignment.
            flowHost.currentActivity?.runOnUiThread {
                navController?.graph = graph
            }
            // Only dismissal and card edits are routed here; other effects need no action
            when (effect) {
                is Effect.Dismissed ->
                    onCancel()
                is Effect.EditCard ->
                    onCardAction(effect)
                is Effect.BookingRating ->
                    Unit
                is Effect.CreateFavourite ->
                    Unit
                is Effect.DeprecationNotice ->
                    Unit
                is Effect.EditFavourite ->
                    Unit
                // Cancelled and Unauthorized are matched by equality rather than by type, unlike
                // the other cases.
                Effect.Cancelled ->
                    Unit
                is Effect.ElnoVia ->
                    Unit
                null ->
                    Unit
                is Effect.PrebookingPaymentAuthorization ->
                    Unit
                is Effect.ManageFavourites ->
                    Unit
                Effect.Unauthorized ->
                    Unit
            }
        }
    }

    /**
     * This is looked up fresh on each access, so it follows whichever activity is current and is
     * null when that activity has no such nav host fragment.
     */
    val navController: NavController?
        get() = (flowHost.currentActivity?.supportFragmentManager?.findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host) as? NavHostFragment)?.navController

    override fun navigateToCards() {
        flowHost.currentActivity?.runOnUiThread { }
    }

    override fun onCardSelected(card: DomainCard) {
        flowHost.currentActivity?.runOnUiThread { }
    }

    /** Opens the editor of the card the effect names. */
    override fun onCardAction(params: Effect.EditCard) {
        flowHost.currentActivity?.runOnUiThread(MultiActionRunnable(2, params, this))
    }

    override fun onCancel() {
        flowHost.currentActivity?.runOnUiThread { }
    }

    override fun onDismiss() {
        flowHost.currentActivity?.runOnUiThread {
            dismiss()
        }
    }

    override fun close() {
        flowHost.currentActivity?.runOnUiThread { }
    }

    override fun dismiss() {
        flowHost.currentActivity?.runOnUiThread { }
    }

    /**
     * The add card screen of this flow's graph, over the list.
     */
    override fun goToAddCard() {
        flowHost.currentActivity?.runOnUiThread {
            navController?.navigate(R.id.nav_graph_manage_payment_methods_action_add_card)
        }
    }

    override fun goToCreditCardActions(card: DomainCard) {
        flowHost.currentActivity?.runOnUiThread {
            navController?.navigate(NavGraphManagePaymentMethodsActionCreditCardActions(card))
        }
    }

    /**
     * Both dismissals pop back to the payment methods list, keeping the list itself.
     */
    override fun onEditCardDismiss() {
        flowHost.currentActivity?.runOnUiThread(LifecycleRunnable(this, 3))
    }

    override fun onAddCardDismiss() {
        flowHost.currentActivity?.runOnUiThread(LifecycleRunnable(this, 3))
    }

    /**
     * Leaving the list ends the whole activity.
     */
    override fun onPaymentMethodsDismiss() {
        // Unlike the other methods, this finishes directly rather than through runOnUiThread, so
        // it runs on the caller's thread.
        flowHost.currentActivity?.finish()
    }

    /** Pops back to the payment methods list, as the card editor's dismissal does. */
    override fun onCreditCardActionsDismissed() {
        flowHost.currentActivity?.runOnUiThread(LifecycleRunnable(this, 3))
    }
}
