/*
 * Turns pairing and booking flow events into booking navigation by posting runnables onto the
 * current activity's UI thread, each handed this coordinator and a kind code. When no activity is
 * current, an event is simply dropped. The suspend events first await a repository call and then
 * post their runnable, and onBookingConfirmed chooses between two runnables from the fleet result.
 * Creating a favourite and adding a card skip the UI thread and go straight to their launchers.
 */
package app.navigation5

import app.lifecycle.getCurrentActivity
import app.confirmation.BookingConfirmedRunnable
import app.domain.Effect
import app.util.FlowKeys
import app.domain.repository.DeliveryRepository
import app.lifecycle.ActivityLifecycleTracker
import app.navigation2.NavigationLauncher
import app.runnables.NavigationActionRunnable
import app.session.SessionExpiredRunnable
import state.Result
import app.status.StatusRunnable
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import app.navigation5.FlowLauncherImpl as AppFlowLauncher
import coordinator.BookingFlowController
import coordinator.Coordinator
import navigation.FlowLauncher
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * The launcher passed as AppFlowLauncher is held only through the FlowLauncher interface, and
 * activityHost supplies the activity every posted runnable runs on.
 */
class PairingCoordinatorImpl(val activityHost: ActivityLifecycleTracker, val pairingRepository: DeliveryRepository, paymentNavigator: AppFlowLauncher, val favouriteNavigator: NavigationLauncher) : BookingFlowController, Coordinator {
    val paymentNavigator: FlowLauncher = paymentNavigator

    /**
     * Returns null when there is no current activity or when the booking nav host can't yield a
     * NavController, since Navigation.findNavController throws IllegalArgumentException or
     * IllegalStateException in those cases; callers need only a null check.
     */
    fun getNavController(): NavController? {
        val currentActivity = activityHost.getCurrentActivity() ?: return null
        try {
            return Navigation.findNavController(currentActivity, R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            return null
        } catch (e: IllegalStateException) {
            return null
        }
    }

    /**
     * Like the methods after it, this only posts a runnable with a fixed kind code; the navigation
     * itself happens later on the UI thread, not before this returns.
     */
    override fun showLoading() {
        activityHost.getCurrentActivity()?.runOnUiThread(NavigationRunnable(this, 0))
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityHost.getCurrentActivity()?.runOnUiThread(MultiActionRunnable(0, favourite, this))
    }

    override fun goToCreditCardActions(card: DomainCard) {
        activityHost.getCurrentActivity()?.runOnUiThread(CallbackRunnable(0, card, this))
    }

    override fun showPaymentCard(card: Effect.EditCard) {
        activityHost.getCurrentActivity()?.runOnUiThread(NavigationArgsTask(0, card, this))
    }

    override fun showCardDetails(card: Effect.EditCard) {
        activityHost.getCurrentActivity()?.runOnUiThread(CardDetailsNavigationTask(card, this))
    }

    override fun showPairingInfo(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        activityHost.getCurrentActivity()?.runOnUiThread(PairingInfoNavigationTask(pairingInfo, pairingIntentId, this))
    }

    override fun onPairingStarted() {
        activityHost.getCurrentActivity()?.runOnUiThread(NavigationActionRunnable(this, 1))
    }

    override fun showMessage(title: String?, message: String?) {
        activityHost.getCurrentActivity()?.runOnUiThread(ResultPostRunnable(title, message, this))
    }

    override fun goToFinalization() {
        activityHost.getCurrentActivity()?.runOnUiThread(SheetNavigationTask(this, 0))
    }

    override fun onRideClosed() {
        activityHost.getCurrentActivity()?.runOnUiThread(PickupNavigationTask(this, 0))
    }

    override fun onPairingAborted() {
        activityHost.getCurrentActivity()?.runOnUiThread(LifecycleRunnable(this, 0))
    }

    override fun onPairingFailed() {
        activityHost.getCurrentActivity()?.runOnUiThread(FinalizationDismissedRunnable(this, 1))
    }

    override fun goToPaymentSelector() {
        activityHost.getCurrentActivity()?.runOnUiThread(BookingNavRunnable(this, 0))
    }

    /**
     * Unit is returned whether or not an activity was found, so the result doesn't show that the
     * step was posted.
     */
    override fun goToDestination(): Unit? {
        activityHost.getCurrentActivity()?.runOnUiThread(PairingNavigationTask(this, 0))
        return Unit
    }

    override fun end() {
        activityHost.getCurrentActivity()?.runOnUiThread(PairingSelectionNavigationTask(this, 0))
    }

    /**
     * Runs on the caller's thread without looking up an activity; the launcher receives the effect
     * as is.
     */
    override fun goToCreateFavourite(params: Effect.CreateFavourite) {
        this.favouriteNavigator.launch(params)
    }

    /**
     * Starting the flow is its status update with the navigation params given, so the navigation
     * runnables that take a coordinator can be handed this one.
     */
    override suspend fun start(effect: Effect?) = onStatusUpdated(effect)

    override suspend fun onStatusUpdated(status: Effect?) {
        activityHost.getCurrentActivity()?.runOnUiThread(StatusRunnable(this, 1))
    }

    override fun onSessionExpired() {
        activityHost.getCurrentActivity()?.runOnUiThread(SessionExpiredRunnable(this, 1))
    }

    /**
     * The primary fleets are awaited first, so the runnable is posted only after that call
     * returns; onPairingFailed posts the same kind-1 runnable without the call.
     */
    override suspend fun onDismissFinalization() {
        this.pairingRepository.getPrimaryFleets()
        activityHost.getCurrentActivity()?.runOnUiThread(FinalizationDismissedRunnable(this, 1))
    }

    override suspend fun onBookingConfirmed() {
        // Anything other than a Success result posts nothing.
        val fleetsResult = this.pairingRepository.getFleets()
        if (fleetsResult is state.Result.Success) {
            // With a vehicle assigned and an activity showing, only the driver screen is opened
            if (fleetsResult.data.vehicle != null) {
                // runOnUiThread returns Unit, so the safe call is non-null exactly when an
                // activity was current; then only the driver runnable is posted. With no vehicle,
                // or no activity, the kind-2 confirmation runnable is tried instead.
                if (activityHost.getCurrentActivity()?.runOnUiThread(DriverNavRunnable(this, 0)) != null) {
                    return
                }
            }
            activityHost.getCurrentActivity()?.runOnUiThread(BookingConfirmedRunnable(this, 2))
        }
    }

    /**
     * Same order as onDismissFinalization: primary fleets first, then the routing task with kind
     * 0.
     */
    override suspend fun onPaymentAuthorizationDismissed() {
        this.pairingRepository.getPrimaryFleets()
        activityHost.getCurrentActivity()?.runOnUiThread(ActivityRoutingTask(this, 0))
    }

    // The screens below sit on the booking nav host above the pairing step; leaving one pops it.
    override fun onEditCardDismissed() {
        activityHost.getCurrentActivity()?.runOnUiThread(LifecycleRunnable(this, 0))
    }

    override fun onDestinationDismissed() {
        activityHost.getCurrentActivity()?.runOnUiThread(LifecycleRunnable(this, 0))
    }

    override suspend fun onZalveRaDismissed() {
        activityHost.getCurrentActivity()?.runOnUiThread(LifecycleRunnable(this, 0))
    }

    override fun dismissPaymentSelector() {
        activityHost.getCurrentActivity()?.runOnUiThread(LifecycleRunnable(this, 0))
    }

    /**
     * Launches the add-card route with no arguments directly, without going through the UI thread.
     */
    override fun goToAddCreditCard() {
        paymentNavigator.launch(FlowKeys.addCardRoute, null)
    }

    override fun onCreditCardActionsDismissed() {
        activityHost.getCurrentActivity()?.runOnUiThread(LifecycleRunnable(this, 0))
    }
}
