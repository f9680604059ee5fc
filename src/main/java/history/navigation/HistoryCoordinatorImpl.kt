/*
 * Drives the history screens. Each call maps an event, hands a booking or favourite to another
 * launcher or flow, or posts a Runnable onto the UI thread of the activity that activityProvider
 * reports as current. start inflates the history graph and sets it on the nav host found in that
 * activity. The action ids later followed through navHostController are resolved against that
 * graph, so start is expected to run first. All fields are read-only, and the activity and nav
 * controller are looked up again each time they are needed, so a missing activity makes those UI
 * calls do nothing.
 */
package history.navigation

import app.lifecycle.getCurrentActivity
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import androidx.core.os.bundleOf
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import app.coordinator.EventMapper
import app.coordinator.EventMapperImpl
import app.domain.Effect
import app.domain.repository.DeliveryRepository
import com.belronex.core.domain.model.calendar.DomainEvent as BookingMapperInput
import resolution.FleetRepository
import app.lifecycle.ActivityLifecycleTracker
import app.nav.NavigationTask
import app.nav.ViewActionTask
import app.navigation2.AltNavigationLauncher
import app.navigation2.NavigationLauncher
import app.navigation5.ActionRunnable
import app.navigation5.ActivityRoutingTask
import app.navigation5.BookingDetailsNavigationTask
import app.navigation5.BookingFlowNavigationTask
import app.navigation5.DateTimePicker
import app.navigation5.DateTimePickerImpl
import app.navigation5.DispatchRunnable
import app.navigation5.PairingNavigationTask
import app.navigation5.PopNavigationTask
import app.navigation5.ElnoViaNavigationTask
import app.navigation5.ScreenRunnable
import app.navigation5.openCalendarEvent
import app.navigation5.SheetNavigationTask
import app.runnables.MiscActionRunnable
import app.runnables.NavigationActionRunnable
import app.runnables.NotificationDelegateRunnable
import app.ui.activity.ActivityEndTask
import app.ui.dialogs.CloseTask
import app.ui.favourites.FavouriteTask
import app.ui.message.MessageTask
import app.ui.progress.LoadingTask
import app.ui.tasks.NavigateTask
import app.ui.tasks.PricingTask
import booking.model.BookingStatus2
import booking.model.DomainBooking
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import androidx.navigation.NavController
import java.time.ZonedDateTime
import navigation.flow.FlowNavigator
import state.Result
import state.Status

class HistoryCoordinatorImpl(
    private val bookingRepository: DeliveryRepository,
    private val sessionManager: FleetRepository,
    trackingNavigator: BookingActionUseCaseImpl,
    eventHandler: EventMapperImpl,
    private val filterNavigator: NavigationLauncher,
    private val fleetNavigator: AltNavigationLauncher,
    private val pricingRepository: FlowNavigator,
    private val activityProvider: ActivityLifecycleTracker,
    timeSlotFetcher: DateTimePickerImpl,
) : HistoryCoordinator {

    /**
     * trackingNavigator, eventHandler and timeSlotFetcher arrive as concrete Impl classes but are
     * stored as their interfaces, so the body calls only members those interfaces declare.
     */
    private val trackingNavigator: BookingActionUseCase = trackingNavigator
    private val eventHandler: EventMapper = eventHandler
    private val timeSlotFetcher: DateTimePicker = timeSlotFetcher

    /**
     * Returns the mapper's Status unchanged; addToCalendar passes this same eventHandler on to
     * openCalendarEvent.
     */
    override fun dispatchEvent(event: BookingMapperInput): Status = eventHandler.map(event)

    override fun showPricing(pricing: DomainBookingPricing) {
        // This is the pattern used throughout: getCurrentActivity may return null, and the safe
        // call then drops the Runnable, so nothing is shown and no error reaches the caller.
        activityProvider.getCurrentActivity()?.runOnUiThread(
            PricingTask(
                1,
                pricing,
                this,
            ),
        )
    }

    override fun showLoading() {
        activityProvider.getCurrentActivity()?.runOnUiThread(LoadingTask(this, 4))
    }

    override suspend fun onPreBookingUpdateSucceeded() {
        // A Result.Success carries the updated booking in data. Any other result posts the same
        // DispatchRunnable(this, 2) that navigateBack posts, then returns early.
        val result = bookingRepository.getFleets()
        if (result !is Result.Success) {
            activityProvider.getCurrentActivity()?.runOnUiThread(DispatchRunnable(this, 2))
            return
        }
        val booking = result.data
        // Upcoming bookings stay in history; any other booking goes to ride tracking.
        if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
            activityProvider.getCurrentActivity()?.runOnUiThread(
                ElnoViaNavigationTask(this, 3),
            )
        } else {
            // Called directly rather than posted, since goToElnoVia suspends.
            goToElnoVia(booking)
        }
    }

    /**
     * showHistory, showBookingList and showUpcoming differ only in the PopNavigationTask kind they
     * post: 4, 3 and 2 respectively.
     */
    override fun showHistory() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PopNavigationTask(this, 4))
    }

    override fun showBookingList() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PopNavigationTask(this, 3))
    }

    override fun showMessage(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread(MessageTask(2, this, message))
    }

    /**
     * fleetId is handed to the task as it is; no lookup or check happens here.
     */
    override fun showFleet(fleetId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            BookingDetailsNavigationTask(this, fleetId),
        )
    }

    override fun closeHistory() {
        activityProvider.getCurrentActivity()?.runOnUiThread(CloseTask(this, 3))
    }

    /**
     * Always returns Unit, never null, whether or not an activity was there to post to; showSurvey
     * has the same shape.
     */
    override fun showErrorDialog(): Unit? {
        activityProvider.getCurrentActivity()?.runOnUiThread(MiscActionRunnable(this, 3))
        return Unit
    }

    // Sets the history navigation graph on the nav host.
    override suspend fun start(effect: Effect?) {
        // Uses the inflater of the controller found right now; if the activity, the nav host
        // fragment or the controller is missing, start returns without posting anything.
        val graph = navHostController?.navInflater?.inflate(R.navigation.nav_graph_history) ?: return
        // GraphSetRunnable reads navHostController again when it runs, so a controller that is
        // gone by then just skips setGraph.
        activityProvider.getCurrentActivity()?.runOnUiThread(GraphSetRunnable(this, graph))
    }

    /**
     * Computed on every read, not cached: the current activity's fragment manager is searched for
     * activity_history_nav_host, and a fragment that is not a NavHostFragment also yields null.
     */
    val navHostController: NavController?
        get() {
            val activity = activityProvider.getCurrentActivity()
            val navHostFragment = activity
                ?.supportFragmentManager
                ?.findFragmentById(R.id.activity_history_nav_host)
            return (navHostFragment as? NavHostFragment)?.navController
        }

    override fun showDrivingInfo() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            BookingFlowNavigationTask(this, 3),
        )
    }

    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            DispatchRunnable(this, 2),
        )
    }

    override fun showUpcoming() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            PopNavigationTask(this, 2),
        )
    }

    /**
     * Launches straight from the caller's thread rather than posting to the UI thread;
     * goToCreateFavourite forwards here.
     */
    override fun openBooking(params: Effect.CreateFavourite) {
        filterNavigator.launch(params)
    }

    override suspend fun goToElnoVia(booking: DomainBooking) {
        // openFlow comes after execute, so if execute throws, no flow opens for booking.bookingId.
        trackingNavigator.execute(booking)
        pricingRepository.openFlow(Effect.ElnoVia(booking.bookingId))
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            FavouriteTask(
                1,
                favourite,
                this,
            ),
        )
    }

    override fun showBookingDetails(booking: DomainBooking) {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            NavigationTask(
                1,
                booking,
                this,
            ),
        )
    }

    override fun end() {
        // The activity fetched once is both the one posted to and the one given to
        // ActivityEndTask, so the two cannot differ.
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread(
                ActivityEndTask(
                    activity,
                    2,
                ),
            )
        }
    }

    /**
     * This is the same picker call as goToDatePicker, here with named arguments: from becomes the
     * starting date and until becomes maxDate.
     */
    override suspend fun fetchAvailableTimes(
        from: ZonedDateTime,
        until: ZonedDateTime,
    ) = timeSlotFetcher.pickDate(
        zonedDateTime = from,
        maxDate = until,
    )

    /**
     * Delegates to pickTime exactly as goToTimePicker does, but accepts only a non-null time.
     */
    override suspend fun fetchAvailableTime(time: ZonedDateTime) =
        timeSlotFetcher.pickTime(time)

    override fun showCancelDialog() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            ViewActionTask(this, 1),
        )
    }

    override fun showProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            NavigationActionRunnable(this, 3),
        )
    }

    override fun showRating() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            NotificationDelegateRunnable(this, 3),
        )
    }

    override fun goToSetPickupAddress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            ActionRunnable(this, 1),
        )
    }

    override fun showBookingEdit(booking: DomainBooking) {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            NavigateTask(
                2,
                booking,
                this,
            ),
        )
    }

    override fun goToSetViaAddress(id: String) {
        // Kind 0 makes HistoryActionRunnable cast arg to String and owner to
        // HistoryCoordinatorImpl, so the order must stay id, then this. For id "42" it navigates
        // with a Bundle holding id = "42".
        activityProvider.getCurrentActivity()?.runOnUiThread(
            HistoryActionRunnable(0, id, this),
        )
    }

    override fun goToEditFavourite(params: Effect.EditFavourite) {
        fleetNavigator.launch(params)
    }

    override fun showSurvey(): Unit? {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            SheetNavigationTask(this, 3),
        )
        return Unit
    }

    override suspend fun onBackFromEditPrebooking() {
        // Both results are discarded. The two calls run in this order and finish before
        // ScreenRunnable(this, 5) is posted.
        bookingRepository.getPrimaryFleets()
        sessionManager.resolveDefault()
        activityProvider.getCurrentActivity()?.runOnUiThread(ScreenRunnable(this, 5))
    }

    override fun showHelp() {
        // Same task type as the upcoming branch of onPreBookingUpdateSucceeded, with kind 4
        // instead of 3.
        activityProvider.getCurrentActivity()?.runOnUiThread(ElnoViaNavigationTask(this, 4))
    }

    override fun showAbout() {
        // Builds the same ScreenRunnable(this, 1) that popHistoryScreen posts, but from a separate
        // call site.
        activityProvider.getCurrentActivity()?.runOnUiThread(
            ScreenRunnable(this, 1),
        )
    }

    override fun showSettings() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            ActivityRoutingTask(this, 3),
        )
    }

    override fun showTerms() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            PairingNavigationTask(this, 3),
        )
    }

    /** An event the mapper takes opens the calendar's new event, as the booking flow's does. */
    override fun addToCalendar(event: BookingMapperInput): Status = openCalendarEvent(activityProvider, eventHandler, event)

    override fun goToCreateFavourite(params: Effect.CreateFavourite) {
        openBooking(params)
    }

    /**
     * Only forwards to showFavourite, which posts the FavouriteTask.
     */
    override fun goToFavouriteActions(favourite: DomainFavourite) {
        showFavourite(favourite)
    }

    /**
     * Both dates may be null and are passed on as they are; the Result comes straight from the
     * picker.
     */
    override suspend fun goToDatePicker(selectedDate: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime> =
        timeSlotFetcher.pickDate(selectedDate, maxDate)

    override suspend fun goToTimePicker(selectedDate: ZonedDateTime?): Result<ZonedDateTime> =
        timeSlotFetcher.pickTime(selectedDate)

    /** Opens the details of a past booking. */
    override fun goToHistoryDetails(booking: DomainBooking) {
        // Forwarding keeps one posting path: the booking reaches NavigationTask(1, booking, this)
        // through showBookingDetails.
        showBookingDetails(booking)
    }

    /** Opens the details of a prebooking. */
    override fun goToHistoryPrebookingDetails(booking: DomainBooking) {
        // The booking reaches NavigateTask(2, booking, this) through showBookingEdit.
        showBookingEdit(booking)
    }

    // The screens below are opened over the history graph; leaving one pops it.
    override suspend fun onBackFromCancellationReasons() {
        popHistoryScreen()
    }

    override suspend fun onBackFromHistoryConfirmation() {
        popHistoryScreen()
    }

    override fun onCaltaRixDismissed() {
        popHistoryScreen()
    }

    override fun onDateDismissed() {
        popHistoryScreen()
    }

    override fun onDestinationAddressDismissed() {
        popHistoryScreen()
    }

    override fun onPickupAddressDismissed() {
        popHistoryScreen()
    }

    override fun onVehicleDismissed() {
        popHistoryScreen()
    }

    override fun onViaAddressDismissed() {
        popHistoryScreen()
    }

    override fun onFavouriteActionsDismissed() {
        popHistoryScreen()
    }

    override fun onFeesDismissed() {
        popHistoryScreen()
    }

    override fun onBackFromHistoryDetails() {
        popHistoryScreen()
    }

    private fun popHistoryScreen() {
        // Every dismiss and back handler in this class funnels here, so all of them post the same
        // runnable.
        activityProvider.getCurrentActivity()?.runOnUiThread(ScreenRunnable(this, 1))
    }

    /**
     * Opens the sheet where the passenger writes a cancellation reason of their own for
     * [bookingId].
     */
    fun goToHistoryConfirmationCustomCancellationReason(bookingId: String?) {
        // bookingId may be null; bundleOf then stores null under "bookingId" and the screen still
        // opens.
        openOverHistory(R.id.nav_graph_history_action_history_confirmation_custom_cancellation_reason, bundleOf("bookingId" to bookingId))
    }

    /** Opens the editor of the prebooking whose details are shown. */
    fun goToHistoryEditPrebooking() {
        openOverHistory(R.id.nav_graph_history_action_history_edit_prebooking)
    }

    /**
     * goToSetDate, goToSetDestinationAddress and goToSetFlightInfo pass no arguments, so the
     * screens they open receive a null Bundle.
     */
    override fun goToSetDate() {
        openOverHistory(R.id.nav_graph_history_action_history_edit_prebooking_date)
    }

    override fun goToSetDestinationAddress() {
        openOverHistory(R.id.nav_graph_history_action_search_edit_prebooking_destination_address)
    }

    override fun goToSetFlightInfo() {
        openOverHistory(R.id.nav_graph_history_action_history_edit_prebooking_flight_info)
    }

    /** The prebooking just cancelled is the one the edit screen left in the booking store. */
    override suspend fun goToHistoryConfirmationCancellationReasons() {
        // If getFleets returns anything other than Result.Success, bookingId is null, and the
        // cancellation reasons screen still opens with that null in its bundle.
        val bookingId = (bookingRepository.getFleets() as? Result.Success)?.data?.bookingId
        openOverHistory(R.id.nav_graph_history_action_history_confirmation_cancellation_reasons, bundleOf("bookingId" to bookingId))
    }

    /**
     * Follows the history graph's [actionId] on the UI thread; the dismiss and back calls above
     * then pop the screen it opens. Nothing opens without a current activity or nav host.
     */
    private fun openOverHistory(actionId: Int, arguments: Bundle? = null) {
        // navHostController is read inside the lambda, at run time on the UI thread, so the
        // activity is looked up a second time. NavController.navigate throws
        // IllegalArgumentException if the action cannot be resolved from the current destination.
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navHostController?.navigate(actionId, arguments)
        }
    }
}
