/*
 * Routes the delivery booking screens: each callback reads the currently tracked activity, and
 * most post work to its UI thread, where the booking nav host's controller navigates or pops. Many
 * steps first check, through isTopFragment, that a given fragment class is the newest child of the
 * first hosted fragment; otherwise they do nothing or hand an Effect to the NavigationLauncher.
 * Add-card launches go through the FlowLauncher, date and time picks are forwarded to the
 * DateTimePicker, and some suspend callbacks query the DeliveryRepository before navigating. With
 * no tracked activity, the UI-thread work is skipped.
 */
package app.navigation5

import app.lifecycle.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.lifecycle.ActivityLifecycleTracker
import app.domain.Effect
import app.domain.repository.DeliveryRepository
import app.navigation2.NavigationLauncher
import app.util.FlowKeys
import booking.model.BookingStatus2
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.NavGraphPairingPaymentMethodsActionCreditCardActions
import com.belronex.passengerapp.BookingFavouriteActionsAction
import com.belronex.passengerapp.BookingPaymentAuthorizationAction
import com.belronex.passengerapp.NavGraphDeliveryActionEditCard
import com.belronex.passengerapp.presentation.booking.paymentauthorization.DeliveryPaymentAuthorizationFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.os.bundleOf
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.booking.flow.EditCardRouter
import app.routing.CardActionsRouter
import navigation.FlowLauncher
import app.navigation5.FlowLauncherImpl
import java.time.ZonedDateTime
import state.Result

class PlaceDeliveryCoordinator(
    private val activityProvider: ActivityLifecycleTracker,
    private val sessionRepository: DeliveryRepository,
    navigator: FlowLauncherImpl,
    private val paramsHandler: NavigationLauncher,
    slotProvider: DateTimePickerImpl,
) : EditCardRouter, CardActionsRouter, DeliveryFlowCoordinator {
    /**
     * Held as the FlowLauncher interface; only launch is called on it, always with the add-card
     * route and no arguments.
     */
    private val navigator: FlowLauncher = navigator
    private val slotProvider: DateTimePicker = slotProvider

    /**
     * The params are never read. It pops once, and only when the GMPaymentsMethods fragment is
     * newest. Because runOnUiThread posts when called off the UI thread, this suspend function can
     * return before the pop happens.
     */
    suspend fun onPaymentRequested(params: Effect) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val isNav2GraphActive = isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethods")

            if (isNav2GraphActive) {
                val navController = getNavController()
                navController?.popBackStack()
            }
        }
    }

    /**
     * Launches on the calling thread, unlike the callbacks that post to the UI thread;
     * goToCreateFavourite delegates here.
     */
    fun onParamsUpdated(params: Effect.CreateFavourite) {
        paramsHandler.launch(params)
    }

    fun onFavouriteSelected(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.navigate(BookingFavouriteActionsAction(favourite))
        }
    }

    /**
     * With the GMPaymentsMethodsAddOrUpdateCreditCard fragment on top, navigation stays in the
     * graph and carries only the id. Otherwise the whole Effect goes to the NavigationLauncher.
     * With no activity, neither path runs.
     */
    fun onCardSelected(card: Effect.EditCard) {
        val activity = activityProvider.getCurrentActivity()
        if (activity != null) {
            activity.runOnUiThread {
                val isNav2GraphActive =
                    isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethodsAddOrUpdateCreditCard")

                if (isNav2GraphActive) {
                    val navController = getNavController()

                    val action = NavGraphDeliveryActionEditCard(card.id)
                    navController?.navigate(action)
                } else {
                    paramsHandler.launch(card)
                }
            }
        }
    }

    /**
     * When the GMPaymentsMethods fragment is not on top, the cancel is dropped; otherwise the
     * global action opens the pairing graph.
     */
    fun onCancelled() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            Runnable {
                val isNav2GraphActive = isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethods")

                if (isNav2GraphActive) {
                    getNavController()?.navigate(ActionOnlyNavDirections(R.id.action_global_nav_graph_pairing))
                }
            },
        )
    }

    /**
     * Launches an EditCard built from card.id alone, posted to the UI thread.
     */
    fun onCardRemoved(card: Effect.EditCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            Runnable {
                paramsHandler.launch(Effect.EditCard(card.id))
            },
        )
    }

    /**
     * The pop is posted to the UI thread, while the add-card launch below runs at once on the
     * calling thread. Called off the UI thread, the launch can therefore come before the pop, and
     * it happens even with no activity.
     */
    fun onRetry() {
        val activity = activityProvider.getCurrentActivity()
        if (activity != null) {
            activity.runOnUiThread {
                val isNav2GraphActive =
                    isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentLoading")

                if (isNav2GraphActive) {
                    val navController = getNavController()

                    navController?.popBackStack()
                }
            }
        }

        val flow = FlowKeys.addCardRoute
        navigator.launch(flow, null)
    }


    /**
     * Pops when the GMPaymentsMethods fragment is on top; otherwise it hands Effect.Dismissed to
     * the NavigationLauncher.
     */
    fun onDismiss() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            java.lang.Runnable {
                val isNav2GraphActive =
                    isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethods")

                if (isNav2GraphActive) {
                    getNavController()?.popBackStack()
                } else {
                    paramsHandler.launch(Effect.Dismissed)
                }
            },
        )
    }

    /**
     * Pops only when the GMPaymentsMethodsEdit fragment is newest; any other top screen ignores
     * the change.
     */
    fun onLocationChanged() {
        val activity = activityProvider.getCurrentActivity()
        if (activity != null) {

            activity.runOnUiThread {
                val isNav2GraphActive =
                    isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethodsEdit")

                if (isNav2GraphActive) {
                    getNavController()?.popBackStack()
                }
            }
        }
    }

    /**
     * Same destination as CallbackRunnable's kind 0, but with no top-fragment check.
     */
    fun onSavedCardSelected(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            java.lang.Runnable {
                val action = NavGraphPairingPaymentMethodsActionCreditCardActions(card)
                val navController = getNavController()
                navController?.navigate(action)
            },
        )
    }

    /**
     * getPrimaryFleets is awaited and its result dropped before the pop is posted. The pop needs
     * the BookingPaymentFlowWithFleets fragment on top.
     */
    override suspend fun onPaymentAuthorizationDismissed() {
        sessionRepository.getPrimaryFleets()
        activityProvider.getCurrentActivity()?.runOnUiThread(
            Runnable {
                val isNav2GraphActive =
                    isTopFragment("com.apcurium.MK.ACTaxi.features.payment.bookpaymentflow.BookingPaymentFlowWithFleets")

                if (isNav2GraphActive) {
                    val navController = getNavController()
                    navController?.popBackStack()
                }
            },
        )
    }

    // True when the last child fragment of the first hosted fragment has the given class name.
    fun isTopFragment(str: String): Boolean {
        // With no activity this is null, the chain below yields null, and the check ends false.
        val fragmentManager = activityProvider.getCurrentActivity()?.supportFragmentManager
        val boo = fragmentManager?.fragments?.let { list ->
            when {
                list.isEmpty() -> {
                    false
                }

                else -> {
                    // Only the activity's first fragment is inspected: with fragments [host,
                    // dialog], the dialog's children are never compared.
                    val fragment = fragmentManager.fragments[0]
                    when (fragment) {
                        null -> {
                            false
                        }

                        else -> {
                            // A host fragment with no children is reported as false.
                            val size = fragment.childFragmentManager.fragments.size
                            // For zero children, size minus 1 is -1 and getOrNull(-1) is null,
                            // which the elvis turns into false. With three children, index 2 is
                            // compared by its full class name.
                            fragment.childFragmentManager.fragments.getOrNull(size.minus(1))?.let { fragment2 ->
                                fragment2::class.java.name == str
                            } ?: false
                        }
                    }
                }
            }
        }

        // boo is a nullable Boolean, so null (no activity or fragment manager) falls through to
        // false.
        if (boo == true) {
            return true
        }
        return false
    }

    /**
     * findNavController throws IllegalArgumentException when the activity has no view with the nav
     * host id, and IllegalStateException when that view has no NavController. Both become null,
     * which the callers' safe calls turn into a skipped step.
     */
    fun getNavController(): NavController? {
        return try {
            activityProvider.getCurrentActivity()?.let {
                Navigation.findNavController(
                    it,
                    R.id.activity_booking_nav_host,
                )
            }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * The id is not read. type must equal an entry name exactly, case included; with no match, the
     * favourite type is null and the effect is still launched.
     */
    fun onAddressSelected(id: String, type: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            java.lang.Runnable {
                Effect.CreateFavourite(DomainFavouriteType.entries.firstOrNull { it.name == type }).also {
                    paramsHandler.launch(it)
                }
            },
        )
    }

    /**
     * Navigates to edit card with the fixed id "1", and only when the
     * GMPaymentsMethodsEditLocationFragment is on top.
     */
    fun onEdit() {
        activityProvider.getCurrentActivity()?.runOnUiThread(
            java.lang.Runnable {
                val isNav2GraphActive =
                    isTopFragment(
                        "com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethodsEditLocationFragment",
                    )

                if (isNav2GraphActive) {
                    val navController = getNavController()

                    val action =
                        NavGraphDeliveryActionEditCard("1")

                    navController?.navigate(action)
                }
            },
        )
    }

    /**
     * After getPrimaryFleets is awaited, a GMPaymentsMethodsResults fragment on top leads to the
     * pickup address destination; any other top screen gets Effect.Dismissed through the launcher.
     */
    override suspend fun onDeliveryOrderDismissed() {
        sessionRepository.getPrimaryFleets()
        activityProvider.getCurrentActivity()?.runOnUiThread(
            Runnable {
                val isNav2GraphActive =
                    isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethodsResults")

                if (isNav2GraphActive) {
                    getNavController()?.navigate(ActionOnlyNavDirections(R.id.nav_graph_booking_pickup_address))
                } else {
                    paramsHandler.launch(Effect.Dismissed)
                }
            },
        )
    }

    override suspend fun onDeliveryConfirmed() {
        // On Result.Error nothing is navigated; the booking status picks one of three
        // destinations, each guarded by the delivery's payment authorization (the screen that
        // confirms it) being on top.
        when (val result = sessionRepository.getFleets()) {
            is Result.Success -> {
                val booking = result.data
                // Example: UPCOMING_BOOKING goes to pre-booking confirmation; any other status
                // with a vehicle goes to driver details, and without one to waiting confirmation.
                if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
                    activityProvider.getCurrentActivity()?.runOnUiThread(
                        java.lang.Runnable {
                            val isNav2GraphActive =
                                isTopFragment(DeliveryPaymentAuthorizationFragment::class.java.name)

                            if (isNav2GraphActive) {
                                getNavController()?.navigate(ActionOnlyNavDirections(R.id.nav_graph_booking_action_edit_pre_booking_confirmation))
                            }
                        },
                    )
                } else {
                    if (booking.vehicle != null) {
                        // runOnUiThread returns Unit, so shown is null only when
                        // getCurrentActivity returned null.
                        val shown = activityProvider.getCurrentActivity()?.runOnUiThread(
                            java.lang.Runnable {
                                val isNav2GraphActive =
                                    isTopFragment(DeliveryPaymentAuthorizationFragment::class.java.name)

                                if (isNav2GraphActive) {
                                    getNavController()?.navigate(ActionOnlyNavDirections(R.id.nav_graph_ride_tracking_action_driver_details))
                                }
                            },
                        )
                        // Returning here keeps the waiting-confirmation block below from being
                        // posted as well.
                        if (shown != null) {
                            return
                        }
                    }
                    // Reached without a vehicle, or when no activity was available above.
                    activityProvider.getCurrentActivity()?.runOnUiThread(
                        java.lang.Runnable {
                            val isNav2GraphActive =
                                isTopFragment(DeliveryPaymentAuthorizationFragment::class.java.name)

                            if (isNav2GraphActive) {
                                getNavController()?.navigate(ActionOnlyNavDirections(R.id.nav_graph_ride_tracking_action_waiting_confirmation))
                            }
                        },
                    )
                }
            }

            is Result.Error -> {}
        }
    }

    /**
     * Same check as onDeliveryOrderDismissed, but it pops instead of navigating and has no
     * fallback.
     */
    fun onDismissed() {
        val mActivity = activityProvider.getCurrentActivity()

        if (mActivity != null) {
            mActivity.runOnUiThread {
                val isNav2GraphActive =
                    isTopFragment("com.apcurium.MK.ACTaxi.features.payment.gmpayment.GMPaymentsMethodsResults")

                if (isNav2GraphActive) {
                    val navController = getNavController()

                    navController?.popBackStack()
                }
            }
        }
    }

    /**
     * This callback and the five after it each pop one entry, whatever is on top, with no fragment
     * check.
     */
    fun onBookingDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    fun onHelpRequested() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    fun onDateSelectionDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    fun onRefresh() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    fun onClosed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    fun onBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    /**
     * Forwards start to pickTime as goToTimePicker does; the result comes straight from the
     * picker.
     */
    suspend fun getSlots(start: ZonedDateTime): Result<ZonedDateTime> =
        slotProvider.pickTime(start)

    /**
     * start and end go to pickDate as the selected and maximum dates, the same as goToDatePicker.
     */
    suspend fun getSlotsBetween(
        start: ZonedDateTime,
        end: ZonedDateTime,
    ): Result<ZonedDateTime> = slotProvider.pickDate(start, end)

    /** Opens the actions screen of the saved [card], from the delivery's card list. */
    override fun goToCreditCardActions(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread(CardSelectedRunnable(card, this))
    }

    /** Starts creating a favourite with [params]. */
    override fun goToCreateFavourite(params: Effect.CreateFavourite) {
        onParamsUpdated(params)
    }

    /** Opens the actions screen of [favourite]. */
    override fun goToFavouriteActions(favourite: DomainFavourite) {
        onFavouriteSelected(favourite)
    }

    /** The date picked on [selectedDate], none after [maxDate]; a failure when dismissed. */
    suspend fun goToDatePicker(selectedDate: ZonedDateTime?, maxDate: ZonedDateTime?): Result<ZonedDateTime> =
        slotProvider.pickDate(selectedDate, maxDate)

    /** The time picked from [selectedDate] on; a failure when dismissed. */
    suspend fun goToTimePicker(selectedDate: ZonedDateTime?): Result<ZonedDateTime> =
        slotProvider.pickTime(selectedDate)

    /** The pickup address screen sits over the delivery flow: leaving it pops it. */
    fun onPickupAddressDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingFlowNavigationTask(this, 1))
    }

    /** Starting the delivery flow opens its order form; the params are not read. */
    override suspend fun start(effect: Effect?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // Navigates by id with a null arguments bundle.
            getNavController()?.navigate(R.id.nav_graph_delivery_action_order_form, null)
        }
    }

    /** The delivery flow's nav host is the booking screen's. */
    override fun findNavController(): NavController? = getNavController()

    /** Starts the add-card flow; launched on the calling thread, like the retry's launch. */
    override fun goToAddCreditCard() {
        navigator.launch(FlowKeys.addCardRoute, null)
    }

    override fun goToDateSelection() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_delivery_action_date_selector, null)
        }
    }

    /**
     * Same action as onCardSelected's in-graph path, but with no top-fragment check.
     */
    override fun goToEditCard(params: Effect.EditCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(NavGraphDeliveryActionEditCard(params.id))
        }
    }

    /**
     * The id travels in a plain bundle under the key "id", so the destination has to read that
     * exact key.
     */
    override fun goToEditCardPaymentValidation(params: Effect.EditCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_delivery_action_edit_card_payment_validation, bundleOf("id" to params.id))
        }
    }

    /** Both values go to the authorization screen as they are, nulls included. */
    override fun goToPaymentAuthorization(bookingId: String?, paymentAuthorizationSecret: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(BookingPaymentAuthorizationAction(bookingId, paymentAuthorizationSecret))
        }
    }

    /**
     * The delivery order's card list: within the delivery graph, the offer's payment-selector id
     * is the delivery graph's own action to its payment methods.
     */
    override fun goToPaymentSelector() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_offer_action_payment_selector, null)
        }
    }

    /** The delivery address is searched for over the delivery order form. */
    override fun goToSetDeliveryAddress() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // Pushes the destination address screen, which onDeliveryAddressDismissed pops again.
            getNavController()?.navigate(R.id.nav_graph_delivery_action_destination_address, null)
        }
    }

    /** Back to the pickup address, which stays on the stack. */
    override fun goToSetPickupAddress() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // With inclusive set to false, this pops everything above the pickup address and keeps
            // it. If that destination is not on the stack, nothing is popped.
            getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
        }
    }

    // The screens below sit over the delivery order; leaving one pops it.
    override fun onDeliveryAddressDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    override fun onDateDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    override fun onEditCardDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    override fun onPaymentDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    override fun onCreditCardActionsDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }

    /** A failed authorization leaves its screen for the order below. */
    override suspend fun onPaymentAuthorizationError() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.popBackStack()
        }
    }
}
