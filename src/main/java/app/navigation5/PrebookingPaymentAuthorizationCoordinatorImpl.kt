/*
 * Routes prebooking payment-authorization events. Booking details go through the history route
 * opened by the payment launcher, then through the history coordinator; an authorization effect is
 * posted to the UI thread; dismissal posts a kind-2 lifecycle runnable.
 */
package app.navigation5

import app.lifecycle.getCurrentActivity
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.util.FlowKeys
import booking.model.DomainBooking
import app.navigation5.FlowLauncherImpl as AppFlowLauncher
import navigation.FlowLauncher
import coordinator.PrebookingPaymentCoordinator
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrebookingPaymentAuthorizationCoordinatorImpl(val activityHost: ActivityLifecycleTracker, paymentNavigator: AppFlowLauncher, prebookingCoordinator: HistoryCoordinatorImpl) : PrebookingPaymentCoordinator {
    val paymentNavigator: FlowLauncher = paymentNavigator
    val prebookingCoordinator: HistoryCoordinator = prebookingCoordinator

    override fun goToPrebookingDetails(booking: DomainBooking): Unit? {
        // Fire-and-forget on the main dispatcher: this returns Unit at once, and the history
        // coordinator is started and shown the booking one second after the route is launched.
        GlobalScope.launch(Dispatchers.Main) {
            paymentNavigator.launch(FlowKeys.historyRoute, null)
            delay(1000L)
            prebookingCoordinator.start(null)
            prebookingCoordinator.showBookingDetails(booking)
        }
        return Unit
    }

    override suspend fun onPaymentStatus(status: Effect?) {
        // Only PrebookingPaymentAuthorization effects are posted; null and other effects do
        // nothing.
        if (status != null && status is Effect.PrebookingPaymentAuthorization) {
            this.activityHost.getCurrentActivity()?.runOnUiThread(MultiActionRunnable(1, this, status))
        }
    }

    override fun dismiss() {
        this.activityHost.getCurrentActivity()?.runOnUiThread(LifecycleRunnable(this, 2))
    }
}
