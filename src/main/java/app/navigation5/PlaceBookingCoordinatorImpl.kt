package app.navigation5

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.coordinator.EventMapper
import app.coordinator.EventMapperImpl
import app.domain.Effect
import app.domain.repository.DeliveryRepository
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentActivity
import app.nav.RatingActionTask
import app.navigation2.NavigationLauncher
import app.tasks.CardRunnable
import app.ui.tasks.CollectionTask
import app.ui.tasks.NavigateTask
import app.util.FlowKeys
import booking.model.BookingStatus2
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.calendar.DomainEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.BookingOfferAddressAction
import com.belronex.passengerapp.BookingPaymentAuthorizationAction
import com.belronex.passengerapp.NavGraphBookingActionOffers
import com.belronex.passengerapp.NavGraphBookingOfferPaymentMethodsActionCreditCardActions
import com.belronex.passengerapp.presentation.booking.customfields.CustomFieldDialogFragment
import com.belronex.passengerapp.presentation.booking.offer.notes.NotesDialogFragment
import coordinator.Coordinator
import java.time.ZonedDateTime
import navigation.FlowLauncher
import state.Result
import state.Status

/**
 * The booking flow's coordinator: it moves the booking screen's nav host between the pickup, the
 * address, offer, payment and prebooking screens. Like the other coordinators it posts each step
 * to the UI thread of the tracked current activity, mostly as the shared navigation tasks that
 * cast it back to [PlaceBookingCoordinator]; with no current activity a step is skipped.
 */
class PlaceBookingCoordinatorImpl(
    override val activityProvider: ActivityLifecycleTracker,
    override val bookingStore: DeliveryRepository,
    flowLauncher: FlowLauncherImpl,
    private val paramsHandler: NavigationLauncher,
    dateTimePicker: DateTimePickerImpl,
) : PlaceBookingCoordinator, Coordinator {

    /** Held through the interface types so only their members are used here. */
    private val flowLauncher: FlowLauncher = flowLauncher
    private val dateTimePicker: DateTimePicker = dateTimePicker
    private val eventMapper: EventMapper = EventMapperImpl()

    /**
     * Returns null instead of throwing when there is no activity, no booking nav host in it, or
     * no controller attached.
     */
    override fun getNavController(): NavController? =
        try {
            activityProvider.getCurrentActivity()?.let {
                Navigation.findNavController(it, R.id.activity_booking_nav_host)
            }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }

    private fun post(task: Runnable) {
        activityProvider.getCurrentActivity()?.runOnUiThread(task)
    }

    private fun navigate(directions: NavDirections) {
        post { getNavController()?.navigate(directions) }
    }

    private fun navigate(destinationId: Int) {
        post { getNavController()?.navigate(destinationId, null) }
    }

    /** Leaves the screen on top of the booking nav host. */
    private fun pop() {
        post(PopNavigationTask(this, 0))
    }

    /** Back to the pickup address screen, the booking flow's first screen, which stays on the stack. */
    private fun popToPickup() {
        post(BookingRoutingTask(this, 0))
    }

    private fun startActivity(intent: Intent) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { activity.startActivity(intent) }
        }
    }

    /** Shows [dialog] over the booking screen under [tag]; the matching dismiss closes it by tag. */
    private fun showDialog(dialog: DialogFragment, tag: String) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { dialog.show(activity.supportFragmentManager, tag) }
        }
    }

    private fun dismissDialog(tag: String) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
            }
        }
    }

    /**
     * A ride to follow opens ride tracking, a prebooking to authorize its authorization screen, a
     * booking to rate the completed ride; anything else (none included) goes back to the pickup.
     */
    override suspend fun start(params: Effect?) {
        when (params) {
            is Effect.ElnoVia -> post {
                getNavController()?.navigate(
                    R.id.action_global_nav_graph_ride_tracking,
                    bundleOf("bookingId" to params.bookingId),
                )
            }
            is Effect.PrebookingPaymentAuthorization -> post {
                getNavController()?.navigate(
                    R.id.nav_graph_prebooking_action_authorization_required,
                    bundleOf("bookingId" to params.bookingId),
                )
            }
            is Effect.BookingRating -> post {
                getNavController()?.navigate(
                    R.id.action_global_nav_graph_ride_tracking_complete,
                    bundleOf("bookingId" to params.bookingId),
                )
            }
            else -> popToPickup()
        }
    }

    override fun goBack() {
        pop()
    }

    /** An event the mapper takes opens the calendar's new event ([openCalendarEvent]). */
    override fun addToCalendar(event: DomainEvent): Status = openCalendarEvent(activityProvider, eventMapper, event)

    /** The address screen opened over the offer, focused on [type]; a via stop keeps its field. */
    override suspend fun goToAddressFromOffer(type: AddressFieldType, isVia: Boolean) {
        navigate(BookingOfferAddressAction(type))
    }

    override suspend fun goToAddressFromPickup(type: AddressFieldType) {
        navigate(BookingOfferAddressAction(type))
    }

    override suspend fun dismissAddressFromPickup() {
        pop()
    }

    /** The system's settings page of this app. */
    override fun goToAppSettings() {
        val activity = activityProvider.getCurrentActivity() ?: return
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null)),
        )
    }

    /** The flight of an airport pickup, on the offer. */
    override fun goToCaltaRix() {
        post(BookingFlowNavigationTask(this, 0))
    }

    override fun goToCoupons() {
        post(NavActionRunnable(this, 0))
    }

    override fun goToCreateFavourite(params: Effect.CreateFavourite) {
        paramsHandler.launch(params)
    }

    override fun goToCustomFields() {
        showDialog(CustomFieldDialogFragment(), TAG_CUSTOM_FIELDS)
    }

    override suspend fun goToDatePicker(selectedDate: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime> =
        dateTimePicker.pickDate(selectedDate, maxDate)

    override suspend fun goToTimePicker(selectedDate: ZonedDateTime?): Result<ZonedDateTime> =
        dateTimePicker.pickTime(selectedDate)

    override fun goToDateSelection() {
        navigate(R.id.nav_graph_booking_action_date)
    }

    override suspend fun goToDelivery() {
        navigate(R.id.nav_graph_delivery_action_order_form)
    }

    override fun goToEditCard(params: Effect.EditCard) {
        post(CardRunnable(1, params, this))
    }

    override fun goToEditCardPaymentValidation(params: Effect.EditCard) {
        post(NavigateTask(1, params, this))
    }

    override fun goToEditPrebooking() {
        post(PairingSelectionNavigationTask(this, 1))
    }

    override fun goToEditPrebookingDateSelection() {
        post(BookingRoutingTask(this, 1))
    }

    override fun goToEditPrebookingFlightInfoSelection() {
        post(SheetNavigationTask(this, 1))
    }

    override fun goToEditPrebookingVehicleSelection(bookingId: String) {
        post(NavigationArgsTask(1, bookingId, this))
    }

    override fun goToFavouriteActions(favourite: DomainFavourite) {
        post(CollectionTask(1, favourite, this))
    }

    /** The system's location settings. */
    override suspend fun goToLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun goToNotes() {
        showDialog(NotesDialogFragment(), TAG_NOTES)
    }

    override fun goToOfferList(bookingId: String) {
        navigate(NavGraphBookingActionOffers(bookingId))
    }

    override suspend fun goToPairing() {
        navigate(R.id.action_global_nav_graph_pairing)
    }

    /** The partner's delivery page at [url], in the browser. */
    override fun goToPartnerDelivery(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Both values go to the authorization screen as they are, nulls included. */
    override fun goToPaymentAuthorization(bookingId: String?, paymentAuthorizationSecret: String?) {
        navigate(BookingPaymentAuthorizationAction(bookingId, paymentAuthorizationSecret))
    }

    override fun goToPaymentAuthorizationConfirmed() {
        post(ElnoViaNavigationTask(this, 0))
    }

    override fun goToPaymentSelector() {
        post(DispatchRunnable(this, 0))
    }

    /** The reasons for cancelling the booking held, which they are sent with. */
    override suspend fun goToPrebookingConfirmationCancellationReasons() {
        val bookingId = (bookingStore.getFleets() as? Result.Success)?.data?.bookingId
        post {
            getNavController()?.navigate(
                R.id.nav_graph_prebooking_confirmation_action_cancellation_reasons,
                bundleOf("bookingId" to bookingId),
            )
        }
    }

    override fun goToPrebookingConfirmationCustomCancellationReason(bookingId: String?) {
        post {
            getNavController()?.navigate(
                R.id.nav_graph_prebooking_confirmation_action_custom_cancellation_reason,
                bundleOf("bookingId" to bookingId),
            )
        }
    }

    /** The rating of the earlier ride [bookingId], offered from the pickup. */
    override fun goToRideRating(bookingId: String?) {
        post {
            getNavController()?.navigate(
                R.id.nav_graph_booking_action_booking_rating,
                bundleOf("bookingId" to bookingId),
            )
        }
    }

    /** The prebooking being edited: the search of its destination. */
    override fun goToSetDestinationAddress() {
        navigate(R.id.nav_graph_booking_action_search_prebooking_confirmation_destination_address)
    }

    /** The prebooking being edited: the search of its pickup. */
    override fun goToSetPickupAddress() {
        post(PrebookingPickupNavigationTask(this, 0))
    }

    /** The prebooking being edited: the search of its stop [viaId]. */
    override fun goToSetViaAddress(viaId: String) {
        post {
            getNavController()?.navigate(
                R.id.nav_graph_booking_action_search_prebooking_confirmation_via_address,
                bundleOf("viaId" to viaId),
            )
        }
    }

    override suspend fun goToStoreRatingPrompt() {
        navigate(R.id.nav_graph_booking_action_play_store_rating_dialog_fragment)
    }

    override suspend fun onBackFromEditPrebooking() {
        pop()
    }

    override fun onBackFromPaymentAuthorizationOnPreAuthError() {
        pop()
    }

    override suspend fun onBackFromPaymentAuthorizationPressed() {
        pop()
    }

    /** Back from the first screen leaves the booking screen. */
    override suspend fun onBackFromPickup() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { activity.finish() }
        }
    }

    override suspend fun onBookingConfirmationDismissed() {
        popToPickup()
    }

    /**
     * A confirmed prebooking opens its confirmation; any other booking is followed on ride
     * tracking. Nothing is navigated when the booking cannot be read.
     */
    override suspend fun onBookingConfirmed() {
        when (val result = bookingStore.getFleets()) {
            is Result.Success -> {
                if (result.data.status == BookingStatus2.UPCOMING_BOOKING) {
                    navigate(R.id.nav_graph_booking_action_prebooking_confirmation)
                } else {
                    post {
                        getNavController()?.navigate(
                            R.id.action_global_nav_graph_ride_tracking,
                            bundleOf("bookingId" to result.data.bookingId),
                        )
                    }
                }
            }
            is Result.Failure -> Unit
        }
    }

    override fun onCaltaRixDismissed() {
        pop()
    }

    override fun onCouponsDismissed() {
        pop()
    }

    override fun onCreditCardActionsDismissed() {
        pop()
    }

    override fun onDateDismissed() {
        pop()
    }

    /** A favourite picked on the pickup screen goes on to the offer. */
    override suspend fun onFavSelectedFromPickup() {
        navigate(R.id.nav_graph_booking_action_offer)
    }

    override fun onNotesDismissed() {
        dismissDialog(TAG_NOTES)
    }

    override suspend fun onOfferScreenDismissed() {
        popToPickup()
    }

    override fun onPickupAddressDismissed() {
        pop()
    }

    override suspend fun onPreBookingUpdateSucceeded() {
        pop()
    }

    override fun onRatingDismissed() {
        post(RatingActionTask(this, RatingActionTask.BOOKING_TO_HOME_ACTION))
    }

    override fun onViaAddressDismissed() {
        pop()
    }

    override suspend fun dismissAddressFromOffer() {
        pop()
    }

    override suspend fun dismissAddressAndOffer() {
        popToPickup()
    }

    override fun dismissPaymentSelector() {
        pop()
    }

    /** Starts the add-card flow. */
    override fun goToAddCreditCard() {
        flowLauncher.launch(FlowKeys.addCardRoute, null)
    }

    override fun goToCreditCardActions(card: DomainCard) {
        navigate(NavGraphBookingOfferPaymentMethodsActionCreditCardActions(card))
    }

    /**
     * The offer, from the address screen; a second request once the offer is shown (the pick that
     * completes the route and the screen's own check may both ask) opens no second offer.
     */
    override suspend fun goToOfferScreenFromAddress() {
        post {
            getNavController()?.takeIf { it.currentDestination?.id != R.id.nav_graph_booking_offer }
                ?.navigate(R.id.nav_graph_booking_action_offer)
        }
    }

    override suspend fun goToOfferScreenFromPickup() {
        navigate(R.id.nav_graph_booking_action_offer)
    }

    override fun onCustomFieldsDismissed() {
        dismissDialog(TAG_CUSTOM_FIELDS)
    }

    override fun onEditCardDismissed() {
        pop()
    }

    override fun onOfferListDismissed() {
        pop()
    }

    private companion object {
        const val TAG_NOTES = "booking_notes"
        const val TAG_CUSTOM_FIELDS = "booking_custom_fields"
    }
}

/**
 * An event that [mapper] takes opens the calendar's new event on [activityProvider]'s current
 * activity, at its start, with its texts and pickup; answers the mapper's status. The booking and
 * history coordinators both add a prebooking to the calendar this way.
 */
fun openCalendarEvent(activityProvider: ActivityLifecycleTracker, mapper: EventMapper, event: DomainEvent): Status =
    mapper.map(event).also { status ->
        if (status is Status.Empty) activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                activity.startActivity(
                    Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.start!!.toInstant().toEpochMilli())
                        .putExtra(CalendarContract.Events.TITLE, event.title)
                        .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                        .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location?.description),
                )
            }
        }
    }
