/*
 * Turns ride-flow requests into screen changes in the booking activity's navigation host, and into
 * a few system actions such as dialing, sharing and opening the store. Nearly every call looks up
 * the current activity from the lifecycle tracker, posts work onto its UI thread and resolves the
 * NavController there, so the call does nothing when no activity is present or no nav host is
 * found. updateElnoViaStep reads the current booking and picks one screen from its status, reusing
 * this class's own navigate methods. end and goToStore clear the ride repository before leaving,
 * and endRide and bookingCancelled both reach end. Time picking, dialing and booking updates are
 * passed on to the injected collaborators.
 */
package app.navigation5

import coordinator.PhoneDialer
import app.lifecycle.getCurrentActivity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.domain.Effect
import app.domain.repository.DeliveryRepository
import app.error.AppError
import app.formatting.UiUtils
import app.lifecycle.ActivityLifecycleTracker
import app.nav.RatingActionTask
import app.navigation5.CancellationReasonsNavRunnable as MixedActionRunnable
import app.runnables.TaskResultRunnable
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.DriverDetailsFragment
import booking.model.BookingStatus2
import booking.model.DomainWaitingType
import com.apcurium.MK.ACTaxi.R
import java.time.ZonedDateTime
import location.LocationProviderImpl
import state.Result
import state.Status

/**
 * Holds no mutable fields: each call looks up the activity afresh, so a call made after the
 * activity changes acts on the new one.
 */
class ElnoViaCoordinator(
    private val appInfo: AppInfo,
    private val appStateProvider: DeliveryRepository,
    private val rideRepository: RideRepository,
    private val phoneCallFactory: PhoneDialer,
    private val activityProvider: ActivityLifecycleTracker,
    private val timeRangeRepository: DateTimePicker,
    private val storeLinkProvider: ServiceHolder,
    private val bookingUpdater: LocationProviderImpl,
) : PaymentRouter {

    /**
     * Navigation has to run on the main thread, so the lookup is posted there; getNavController
     * runs inside the block, so it sees the activity current at run time.
     */
    override fun navigateToElnoVia() {
        activityProvider.getCurrentActivity()?.runOnUiThread{
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking)
        }
    }

    override fun closeTracking() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.popBackStack()
        }
    }

    /**
     * Navigates to the same global completion action as showCompletion, showCancelReason,
     * showMessage, showPaymentScreen, showErrorMessage, showInfo, start, clearRideState and
     * hideLoading.
     */
    override fun clearTracking() {
       activityProvider.getCurrentActivity()?.runOnUiThread {
           val navController = getNavController()
           navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
       }
    }

    override fun showCompletion() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    override fun showCancelReason(reason: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    override fun showMessage(message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    override fun showPaymentScreen(seed: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    /**
     * No navigation lookup is needed, so nothing is posted to the UI thread. The new-task flag and
     * the package extra from appInfo select which app's notification page opens; with no current
     * activity the intent is dropped.
     */
    override fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, appInfo.getApplicationId())
        activityProvider.getCurrentActivity()?.startActivity(intent)
    }

    override fun showErrorMessage(message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    override fun openPairing() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()

            navController?.navigate(R.id.action_global_nav_graph_pairing)
        }
    }

    override fun showInfo(message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()

            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    /**
     * The support number comes from a string resource, so an activity is needed to read it;
     * without one this returns an error Status instead of dialing.
     */
    override fun supportDialer(): Status {
        val activity = activityProvider.getCurrentActivity() ?: return Status.Error(AppError("Failed to call support"))

        val phoneNumber = activity.getString(R.string.support_phone_number)
        // Falls back to the same error Status when the dialer yields null.
        return phoneCallFactory.dial(phoneNumber) ?: Status.Error(AppError("Failed to call support"))
    }

    /**
     * Forwards the start, null included, unchanged to pickTime. fetchAvailableTimes does the same
     * for its start and end range with pickDate.
     */
    override suspend fun fetchAvailableTime(start: ZonedDateTime?): Result<ZonedDateTime> {
        return timeRangeRepository.pickTime(start)
    }

    override suspend fun fetchAvailableTimes(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime> {
        return timeRangeRepository.pickDate(start, end)
    }

    override suspend fun start(effect: Effect?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    /**
     * The runnable runs directly inside the posted block, so it runs on the UI thread at once
     * rather than being queued a second time.
     */
    override fun showAlert(title: String, message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            ServiceRunnable(title, message, this).run()
        }
    }

    override fun runMixedAction(action: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // MixedActionRunnable is the import alias of CancellationReasonsNavRunnable, here
            // given the action string; goToDriverDetailsCancellationReasons builds the same
            // runnable with a booking id.
            MixedActionRunnable(this, action).run()
        }
    }

    /**
     * The class-name check runs on the UI thread before navigating, so repeated active-trip
     * updates do not navigate to driver details again while it is already up.
     */
    override fun showActiveTrip() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // The driver details screen, once shown, follows the ride itself.
            if (isFragmentShown(DriverDetailsFragment::class.java.name)) return@runOnUiThread
            val navController = getNavController()
            navController?.navigate(R.id.nav_graph_ride_tracking_action_driver_details)
        }
    }

    override fun openRatingPrompt() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            RatingActionTask(this, RatingActionTask.RATING_DIALOG_ACTION).run()
        }
    }

    override fun showTaskResult(seed: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            TaskResultRunnable(this, seed).run()
        }
    }

    override fun refreshMap() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // ScreenRunnable gets this coordinator and 0. onCallDismissed,
            // dismissNotificationsPermissionPrompt and onSetTipDismissed all route through here.
            ScreenRunnable(this, 0).run()
        }
    }

    override fun openBookingNav(){
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // goToAssigningDriver and the assigning-driver branch of updateElnoViaStep both open
            // this same runnable.
            BookingNavRunnable(this, 2).run()
        }
    }
    
    override fun showNavPrompt(){
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.trackingIndicatorFragment)
        }
    }

    /**
     * Unlike the navigation calls, this is not posted to the UI thread. The subject is the share
     * format string filled with fleetName, and the url serves as both the text and the chooser
     * title.
     */
    override fun shareTrip(url: String, fleetName: String) {
        activityProvider.getCurrentActivity()?.let { activity ->
            val packageContext = activity.applicationContext
            val recipientName = String.format(packageContext.getString(R.string.elnoVia_screen_share_subject), fleetName)
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                putExtra(Intent.EXTRA_SUBJECT, recipientName)
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, url)
            ContextCompat.startActivity(activity, shareIntent, null)
        }
    }

    /**
     * Checks run in order and the first match wins: DRIVER_NOT_FOUND, then active trip, then
     * completed, then ASSIGNING_DRIVER. Any other status, or a non-Success result, leaves the
     * screen as it is. For example, an ASSIGNING_DRIVER booking with a null waiting type opens the
     * booking nav, and one with WAITING_CONFIRMATION opens the waiting-confirmation screen.
     */
    override suspend fun updateElnoViaStep() {
        when (val result = appStateProvider.getFleets()) {
            is Result.Success -> {
                val currentBooking = result.data

                // Tested before the UiUtils helpers, so a driver-not-found booking goes to the
                // indicator screen whatever those helpers would say about it.
                if (currentBooking.status == BookingStatus2.DRIVER_NOT_FOUND) {
                    activityProvider.getCurrentActivity()?.runOnUiThread {
                        val navController = getNavController()
                        navController?.navigate(R.id.trackingIndicatorFragment)
                    }
                } else if (UiUtils.isActiveTrip(currentBooking)) {
                    showActiveTrip()
                } else if (UiUtils.isCompleted(currentBooking)) {
                    showTaskResult(null)
                } else if (currentBooking.status == BookingStatus2.ASSIGNING_DRIVER) {
                    val waitingType = currentBooking.waitingType
                    // A missing waiting type is handled the same way as ASSIGNING_DRIVER.
                    if (waitingType == null || waitingType == DomainWaitingType.ASSIGNING_DRIVER) {
                        openBookingNav()
                    } else if (waitingType == DomainWaitingType.WAITING_CONFIRMATION) {
                        // Waiting for confirmation opens its own screen; any other type leaves the screen as is
                        goToWaitingConfirmation()
                    }
                }
            }

            else -> Unit
        }
    }

    override fun callDriver(phone: String): Status {
        // Returns the dialer's Status as is, without the activity check or null fallback that
        // supportDialer uses.
        return phoneCallFactory.dial(phone)
    }

    override suspend fun end() {
        // The ride is cleared before the activity lookup, so it is cleared even when there is no
        // activity to navigate with.
        rideRepository.clear()
        activityProvider.getCurrentActivity()?.runOnUiThread{
            BookingFlowNavigationTask(this, 2).run()
        }
    }

    override suspend fun endRide() {
        // bookingCancelled also routes through end, so both clear the ride and run the same
        // navigation task.
        end()
    }

    override fun clearRideState() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    override suspend fun goToStore() {
        // Returns before clearing anything when there is no activity, whereas end clears first.
        val activity = activityProvider.getCurrentActivity() ?: return
        rideRepository.clear()

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The store details URL gets the application id as its id query parameter, giving for
            // example .../details?id=<application id>.
            val url = Uri.parse("https://play.google.com/store/apps/details")
                .buildUpon().appendQueryParameter("id", storeLinkProvider.service.getApplicationId())
                .build()
            data = url
            // Pinning the Play Store package means startActivity throws ActivityNotFoundException
            // on a device without that app.
            setPackage("com.android.vending")
        }

        activity.startActivity(intent)
    }

    override fun hideLoading() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(R.id.action_global_nav_graph_ride_tracking_complete)
        }
    }

    // The ride-tracking graph has one cancellation-reasons action and one custom-reason action
    // (both on the driver details destination): the assigning-driver and waiting-confirmation
    // screens open the same two screens through them.
    override fun goToAssigningDriverCancellationReasons(bookingId: String) {
        goToDriverDetailsCancellationReasons(bookingId)
    }

    override fun goToAssigningDriverCustomCancellationReason(bookingId: String?) {
        goToDriverDetailsCustomCancellationReason(bookingId)
    }

    override fun goToDriverDetailsCancellationReasons(bookingId: String) {
        // The runnable is handed to runOnUiThread itself, so it runs at once when already on the
        // UI thread and is queued otherwise; the other runnable-based goTo methods behave the same
        // way.
        activityProvider.getCurrentActivity()?.runOnUiThread(MixedActionRunnable(this, bookingId))
    }

    /** Without a booking id there is no booking to give a reason for, and nothing opens. */
    override fun goToDriverDetailsCustomCancellationReason(bookingId: String?) {
        if (bookingId == null) return
        activityProvider.getCurrentActivity()?.runOnUiThread(CancellationReasonNavRunnable(this, bookingId))
    }

    override fun goToWaitingConfirmationCancellationReasons(bookingId: String) {
        goToDriverDetailsCancellationReasons(bookingId)
    }

    override fun goToWaitingConfirmationCustomCancellationReason(bookingId: String?) {
        goToDriverDetailsCustomCancellationReason(bookingId)
    }

    override fun goToAssigningDriver() {
        openBookingNav()
    }

    override fun goToDriverDetails() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // Unlike showActiveTrip, this navigates without first checking whether driver details
            // is already shown.
            getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null)
        }
    }

    override fun goToWaitingConfirmation() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_waiting_confirmation, null)
        }
    }

    override fun goToCall() {
        activityProvider.getCurrentActivity()?.runOnUiThread(ElnoViaNavigationTask(this, 2))
    }

    /** The call screen sits on top of the tracking screen: dismissing it pops it. */
    override fun onCallDismissed() {
        refreshMap()
    }

    /** The payment authorization screen of the booking graph, with both values as they are. */
    override fun goToPaymentAuthorization(bookingId: String, paymentAuthorizationSecret: String?) {
        // Reuses ServiceRunnable, the runnable showAlert builds, with bookingId and the secret in
        // its title and message positions.
        activityProvider.getCurrentActivity()?.runOnUiThread(ServiceRunnable(bookingId, paymentAuthorizationSecret, this))
    }

    override fun goToShare(url: String, fleetName: String) {
        shareTrip(url, fleetName)
    }

    /** The notification permission prompt, over the ride screen that asks for it. */
    override fun goToNotificationsPermissionPrompt() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_notifications_permission_prompt, null)
        }
    }

    /** Pops the prompt off the tracking screen. */
    override fun dismissNotificationsPermissionPrompt() {
        refreshMap()
    }

    override fun goToSetTip() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_tips_action_set_tip, null)
        }
    }

    /** Pops the set-tip screen off the end of the ride. */
    override fun onSetTipDismissed() {
        refreshMap()
    }

    /** The finished ride's rating, which follows its tip at the end of the ride tracking flow. */
    override fun goToRideRating() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_ride_tracking_complete_action_ride_rating, null)
        }
    }

    override suspend fun goToStoreRatingPrompt() {
        // The suspend signature adds no waiting, because openRatingPrompt only posts its work.
        openRatingPrompt()
    }

    override suspend fun bookingCancelled(bookingId: String) {
        end()
    }

    /**
     * The booking that no driver took, held in memory with the pickup time picked for it, is sent
     * as an update and confirmed, as an edited prebooking is (the backend dispatches it anew, or
     * schedules it for its later pickup time), and tracking follows the status it comes back with;
     * a refused update leaves it as it was.
     */
    override suspend fun confirmReschedulingForDriverNotFoundBooking() {
        // execute finishes before the booking is read again, so updateElnoViaStep chooses the
        // screen from the state after the update.
        bookingUpdater.execute()
        updateElnoViaStep()
    }

    /**
     * Returns null instead of throwing when there is no activity, when no view has the nav host id
     * (IllegalArgumentException), or when that view has no NavController (IllegalStateException).
     * Every caller in this class calls it inside a UI-thread block and skips navigation on null.
     */
    fun getNavController(): NavController? {
        val activity = activityProvider.getCurrentActivity() ?: return null
        return try {
            Navigation.findNavController(activity, R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Treats the first fragment in the activity's manager as the nav host and compares its
     * children's class names exactly, so a subclass of the named fragment does not match. No
     * activity, or no fragments, gives false.
     */
    fun isFragmentShown(fragmentName: String): Boolean {
        val activity = activityProvider.getCurrentActivity() ?: return false
        val navHost = activity.supportFragmentManager.fragments.firstOrNull() ?: return false
        return navHost.childFragmentManager.fragments.any { fragment -> fragment::class.java.name == fragmentName }
    }
}
