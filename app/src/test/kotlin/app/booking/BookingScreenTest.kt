package app.booking

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.text.input.TextFieldValue
import app.core.callbacks.VehicleListViewModel
import app.address.prebooking.SearchAddressViewModel
import prebooking.EditPrebookingViewModel
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.address.model.AddressItemSuggestionModel
import app.addressfield.BlankFieldType
import app.addressfield.NoneFieldType
import app.booking.address.AddressViewModel
import app.prebooking3.PreBookDateTimePickerViewModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.BaseBottomSheetFragment
import com.belronex.passengerapp.BaseDialogFragment
import com.belronex.passengerapp.BaseViewModelFragment2
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.bookingsApiOf
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.google.android.gms.wallet.Wallet
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import coupon.cell.CouponAddedCellModel
import coupon2.CouponListViewModel
import injection.notes.NotesViewModel
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import state.Result
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * Booking a ride from the booking screen, as the signed-in passenger does it: pickup and
 * destination searched on the address screen, the offer with the stand-in's vehicles and fares,
 * another vehicle chosen, notes and a promo code added, the ride requested; the backend stand-in
 * holds the booking and the app moves on to ride tracking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class, qualifiers = "w400dp-h900dp")
class BookingScreenTest {

    @get:Rule val compose = createEmptyComposeRule()
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)
    private lateinit var booking: ActivityController<BookingActivity>
    private lateinit var activity: BookingActivity
    private lateinit var nav: NavController

    @After
    fun stop() {
        CardProcessor.reset()
        Wallet.setReadyToPay(null)
        // the booking screen goes too, with the endless animations of the ride it may track
        if (::booking.isInitialized) runCatching { booking.pause().stop().destroy() }
        screens.close()
        stand.stop()
    }

    /**
     * Moves the main looper on while the work started on IO threads lands, without waiting on
     * Compose: the focused field of a dialog keeps it from ever going idle here.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(30)
    }

    private fun fragments() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /** The view model of the dialog opened over the booking screen. */
    private inline fun <reified T> dialog(): T {
        repeat(40) {
            fragments().firstNotNullOfOrNull { (it as? BaseDialogFragment<*>)?.viewModel as? T }?.let { return it }
            idle()
        }
        throw AssertionError("no dialog of ${T::class.java}")
    }

    /** The van chosen in the open vehicle list, once the list takes a pick (one made while its current offer loads is ignored). */
    private fun pickVan(list: Int = R.id.nav_graph_booking_offers, back: Int = R.id.nav_graph_booking_offer) {
        screens.until { nav.currentDestination?.id == list }
        val vehicles = dialog<VehicleListViewModel>()
        screens.until { vehicles.isInteractionEnabled.value == true }
        compose.onNodeWithText("Van").performClick()
        screens.shown("7 passengers")
        compose.onNodeWithText("Confirm").performClick()
        screens.until { nav.currentDestination?.id == back }
    }

    /** The view model of the bottom sheet opened over the booking screen. */
    private inline fun <reified T> sheet(): T {
        repeat(40) {
            fragments().firstNotNullOfOrNull { (it as? BaseBottomSheetFragment<*>)?.viewModel as? T }?.let { return it }
            idle()
        }
        throw AssertionError("no sheet of ${T::class.java}")
    }

    /**
     * The booking screen, signed in. Its start looks up the device's location (none here) and then
     * stores the booking as it stands, so the test waits for that before it picks any address.
     */
    private fun bookingScreen(session: Intent = stand.session()) {
        booking = Robolectric.buildActivity(BookingActivity::class.java, session).setup()
        activity = booking.get()
        nav = Navigation.findNavController(activity, R.id.activity_booking_nav_host)
        screens.until { !activity.viewModel.isInitializing.get() }
    }

    /** The booking screen, signed in, with the address screen opened from its destination button. */
    private fun addressScreen(session: Intent = stand.session()): AddressViewModel {
        bookingScreen(session)
        screens.shown("Enter destination")
        compose.onNodeWithText("Enter destination").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer_address }
        return (activity.currentFragment() as BaseViewModelFragment2<*>).viewModel as AddressViewModel
    }

    /** Types [text] in the pickup (or destination) field, as the field hands it on, and picks [place]. */
    private fun search(address: AddressViewModel, pickup: Boolean, text: String, place: String) {
        val field = if (pickup) address.pickupField else address.destinationField
        field.value.inputFieldModel.onFocusChange(true, if (pickup) NoneFieldType else BlankFieldType)
        field.value.inputFieldModel.onValueChange(text, if (pickup) NoneFieldType else BlankFieldType)
        screens.shown(place, substring = true)
        compose.onNodeWithText(place, substring = true).performClick()
        // the pick is saved off the main thread (the one completing the route goes on to the offer)
        Thread.sleep(500)
    }

    /** The offer for a ride from [pickup] (searched, picked) to 1 Station Square, priced. */
    private fun offerScreen(pickup: Pair<String, String> = "city hall" to "275 Main Street", session: Intent = stand.session()) {
        val address = addressScreen(session)
        search(address, pickup = false, "station", "1 Station Square")
        search(address, pickup = true, pickup.first, pickup.second)
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }
        screens.shown("Estimated fare $", substring = true)
    }

    /** The booking the stand-in holds (the only one). */
    private fun heldBooking() = (1..9).firstNotNullOf { stand.backend.booking("booking-$it") }.toString()

    /** The held booking's pickup time, to the minute, in this device's zone. */
    private fun heldPickup() = (1..9).firstNotNullOf { stand.backend.booking("booking-$it") }["pickupTime"]
        ?.let { Instant.parse(it.asString).atZone(ZoneId.systemDefault()).toLocalDateTime().withSecond(0).withNano(0) }

    @Test
    fun rideBookedNowWithAnotherVehicleNotesAndPromoCode() {
        offerScreen()
        screens.shown("4 passengers")

        // the current offer opens its fleet's vehicles; the van is chosen there
        compose.onNodeWithText("Sedan", substring = true).performClick()
        pickVan()
        screens.shown("7 passengers")

        compose.onNodeWithText("Notes to driver").performClick()
        val notes = dialog<NotesViewModel>()
        idle() // the stored notes load first
        notes.uiState.value.onValueChange("Gate 4, ring twice", null)
        idle()
        notes.toolbar.value!!.toolbarAction!!.onClick()
        idle()

        // an unknown code is refused with its dialog; a known one is added, then redeemed
        compose.onNodeWithText("Promo code").performClick()
        val coupons = dialog<CouponListViewModel>()
        for (code in listOf("NOSUCHCODE", "WELCOME10")) {
            coupons.inputState.value!!.onValueChange(code, null)
            idle()
            coupons.buttonState.value!!.onClick()
            idle()
        }
        val refused = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Invalid promo code", refused.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        refused.dismiss()
        coupons.items.value!!.filterIsInstance<CouponAddedCellModel>().single().redeemModel!!.onClick()
        idle()
        assertTrue(fragments().none { it is BaseDialogFragment<*> })

        compose.onNodeWithText("Book ride").performClick()
        // ride tracking takes over (the stand-in's ride moves on at each read, so it may be over)
        val tracking = setOf(R.id.nav_graph_ride_tracking, R.id.nav_graph_ride_tracking_complete)
        screens.until { nav.currentDestination?.parent?.id in tracking }
        val held = heldBooking()
        assertTrue(held, held.contains("Gate 4, ring twice"))
        assertTrue(held, held.contains("offer-fleet-1-standard-van") || held.contains("offer-fleet-2-standard-van"))
        assertTrue(held, held.contains("WELCOME10"))
    }

    @Test
    fun theVanChosenInThePartnerFleetIsTheOfferBooked() {
        offerScreen()
        // the partner fleet's tab, then its vehicles: the van chosen there shows and is booked
        screens.shown("PARTNER RIDES")
        compose.onNodeWithText("PARTNER RIDES").performClick()
        // the fleet's first offer becomes the booking's (off the main thread) before its vehicles are listed
        val component = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent
        screens.until { (runBlocking { ApplicationComponent.bookingsApiOf(component).getCurrentOffer(null) } as? Result.Success)?.data?.fleetId == "fleet-2" }
        compose.onNodeWithText("Sedan", substring = true).performClick()
        pickVan()
        screens.shown("7 passengers")
        compose.onNodeWithText("Book ride").performClick()
        screens.until { runCatching { heldBooking() }.getOrDefault("").contains("offer-fleet-2-standard-van") }
    }

    @Test
    fun theDestinationChangedFromTheOfferIsTheOneBooked() {
        offerScreen()
        // the map (Play services' draws nothing here) is ready: its callback reads the booking for it;
        // its destination marker, tapped, opens the address screen over the offer
        val shared = (activity.currentFragment() as BaseBookingFragment<*>).sharedViewModel
        runBlocking { BookingUiStateCoroutine(shared)() }
        val map = shared.mapStateEvent
        screens.until { map.value?.content?.destinationMarker?.onClick != null }
        map.value!!.content.destinationMarker!!.onClick!!.onClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer_address }
        val address = (activity.currentFragment() as BaseViewModelFragment2<*>).viewModel as AddressViewModel
        screens.until { address.booking.destination != null }
        address.destinationField.value.inputFieldModel.onClear!!()
        search(address, pickup = false, "museum", "1380 Museum Avenue")
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }

        screens.shown("Book ride")
        compose.onNodeWithText("Book ride").performClick()
        screens.until { runCatching { heldBooking() }.getOrDefault("").contains("1380 Museum Avenue") }
    }

    /** The booking screen, signed in, with the passenger's favourite "Gym" at Central Station listed on its pickup sheet. */
    private fun pickupWithFavourite() {
        val session = stand.session()
        screens.call("POST", "v1/favorites", "{\"type\":\"CUSTOM\",\"name\":\"Gym\",\"address\":\"Central Station, 1 Station Square\",\"latitude\":45.5057,\"longitude\":-73.5613}")
        bookingScreen(session)
        screens.shown("Gym")
    }

    @Test
    fun theVehiclesAroundThePickupSetOnTheMapAreItsMarkers() {
        bookingScreen()
        // the map settles on City Hall (its camera callback): the stand-in's drivers around it are the map's vehicles
        MapCameraMoveAction(activity)(45.4987, -73.5653)
        val around = Regex("\"driverId\":\"([^\"]+)\"").findAll(screens.call("GET", "v1/driver-states?latitude=45.4987&longitude=-73.5653"))
            .map { it.groupValues[1] }.toList()
        screens.until { activity.viewModel.markerEvent.value?.content?.driversToUpdate?.map { it.id } == around }
    }

    @Test
    fun aFavouriteOnThePickupSheetIsWhereTheRideBookedGoes() {
        pickupWithFavourite()
        // the favourite moved since it was listed: back on the booking screen, its new address is the one taken
        val id = Regex("\"id\":\"([^\"]+)\"").find(screens.call("GET", "v1/favorites/me"))!!.groupValues[1]
        screens.call("PUT", "v1/favorites/$id", "{\"type\":\"CUSTOM\",\"name\":\"Gym\",\"address\":\"Old Port, 2 Harbour Road\",\"latitude\":45.5017,\"longitude\":-73.554}")
        booking.pause().resume()
        screens.shown("2 Harbour Road", substring = true)
        // the map settles on City Hall (its camera callback, as Play services' map calls it): the pickup
        MapCameraMoveAction(activity)(45.4987, -73.5653)
        screens.until { activity.viewModel.bookingState.pickup != null }
        compose.onNodeWithText("Gym").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }
        screens.shown("Estimated fare $", substring = true)
        compose.onNodeWithText("Book ride").performClick()
        screens.until { runCatching { heldBooking() }.getOrDefault("").contains("2 Harbour Road") }
        assertTrue(heldBooking(), heldBooking().contains("275 Main Street"))
    }

    @Test
    fun aFavouriteOnThePickupSheetOpensItsActionsWhereItIsDeleted() {
        pickupWithFavourite()
        // its more icon opens its actions over the pickup; deleting it (confirmed) reaches the stand-in,
        // closes the sheet and takes it off the pickup sheet
        val pickup = (activity.currentFragment() as BaseViewModelFragment2<*>).viewModel as PickupAddressViewModel
        (pickup.pickupViewModel.otherBannersLiveData.value!!.single() as AddressItemSuggestionModel).cell.endIcon!!.onClick!!()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_favourite_actions }
        screens.shown("Delete")
        compose.onNodeWithText("Delete").performClick()
        screens.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.until { screens.call("GET", "v1/favorites/me") == "{\"customs\":[]}" }
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_pickup_address && pickup.pickupViewModel.otherBannersLiveData.value!!.isEmpty() }
        screens.until { compose.onAllNodes(hasText("Gym")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theEmptyHomeSlotOfTheAddressSearchAddsHomeToTheFavourites() {
        addressScreen()
        // with no favourite yet, the empty search lists the home and work slots; home opens the
        // add-favourite flow (the booking screen goes, so that only the flow's fields are on screen)
        screens.shown("Add your work address")
        compose.onNodeWithText("Add your home address").performClick()
        val started = SignedIn.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(AddFavouriteFlowActivity::class.java.name, started.component?.className)
        booking.pause().stop().destroy()
        val held = screens.addHome(started.extras, "Central Station", "1 Station Square")
        assertTrue(held, held.contains("\"type\":\"HOME\"") && held.contains("1 Station Square"))
    }

    @Test
    fun cashChosenOnTheOfferIsHowTheRideBookedIsPaid() {
        offerScreen()
        // the offer's payment row opens the selector over it; cash is chosen there
        compose.onNodeWithText("Select payment method").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer_payment_methods_payment_methods }
        screens.shown("Cash")
        compose.onNodeWithText("Cash").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }
        screens.shown("Cash")
        compose.onNodeWithText("Book ride").performClick()
        screens.until { runCatching { heldBooking() }.getOrDefault("").contains("\"paymentMethodType\":\"cash\"") }
    }

    @Test
    fun googlePayChosenOnTheOfferPaysTheRideBookedWithItsToken() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.backend.billing().confirmPayments(true)
        Wallet.setReadyToPay(stand.backend.billing().googlePayPaymentData("5555555555554444", 12, 2099))
        offerScreen()
        compose.onNodeWithText("Select payment method").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer_payment_methods_payment_methods }
        screens.shown("Google Pay")
        compose.onNodeWithText("Google Pay").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }
        screens.shown("Google Pay")

        // the wallet's sheet answers the booking screen with its payment data; the ride is requested
        // paid with the card processor's method made from its token, which is then authorized
        compose.onNodeWithText("Book ride").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_payment_authorization }
        val held = heldBooking()
        assertTrue(held, held.contains("\"paymentMethodType\":\"googlePay\",\"id\":\"pm_"))
        CardProcessor.answer(activity)
        screens.until { !heldBooking().contains("\"status\":\"NEW\"") }
    }

    @Test
    fun theLocationErrorOnThePickupSheetOpensTheLocationSettings() {
        bookingScreen()
        // the sheet dragged open (the address step), the locate-me chip finds no location here
        val pickup = activity.currentFragment() as PickupAddressFragment
        pickup.onBottomSheetSlide(1f)
        activity.viewModel.locateMeButton.value!!.onClick()
        screens.shown("Location permission needed")
        compose.onNodeWithText("Location permission needed").performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, SignedIn.await { shadowOf(activity).nextStartedActivity }.action)
    }

    @Test
    fun noOfferWithoutDestinationNorForAPickupOutsideTheServiceArea() {
        val address = addressScreen()
        // a pickup alone is not a route: the address screen stays, on the destination
        search(address, pickup = true, "lakeside", "12 Shore Lane")
        repeat(10) { screens.until { true } }
        assertEquals(R.id.nav_graph_booking_offer_address, nav.currentDestination?.id)
        assertTrue(address.destinationField.value.inputFieldModel.isFocused)
        search(address, pickup = false, "station", "1 Station Square")
        screens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Outside service area", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(null, stand.backend.booking("booking-1"))
    }

    /**
     * The offer's ride scheduled on its sheet for tomorrow at 9:45 and booked: the confirmation
     * shows, the prebooking waits at the stand-in.
     */
    private fun prebookedForTomorrow(pickup: Pair<String, String> = "city hall" to "275 Main Street") {
        offerScreen(pickup)

        // the sheet's date picker refuses the days before today; tomorrow is picked, then confirmed
        compose.onNodeWithText("Schedule ride").performClick()
        val date = sheet<PreBookDateTimePickerViewModel>()
        idle()
        date.showDatePicker()
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(picker.datePicker.minDate > System.currentTimeMillis() - 60_000)
        val tomorrow = LocalDate.now().plusDays(1)
        picker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // the picked time reaches the sheet
        date.showTimePicker()
        idle()
        val clock = ShadowDialog.getLatestDialog() as TimePickerDialog
        clock.updateTime(9, 45)
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(9 to 45, date.selectedDate!!.let { it.hour to it.minute })
        date.onBookLaterConfirmed()
        idle()
        screens.until { fragments().none { it is BaseBottomSheetFragment<*> } }

        // the booking button now schedules the ride; the prebooking waits at the stand-in
        compose.onAllNodes(hasText("Schedule ride")).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_prebooking_confirmation }
        val held = heldBooking()
        assertTrue(held, held.contains("\"status\":\"BOOKED\""))
        assertEquals(held, tomorrow.atTime(9, 45), heldPickup())
    }

    @Test
    fun rideScheduledForTomorrowAtAPickedTimeIsConfirmedAddedToTheCalendarThenCancelledWithAReason() {
        prebookedForTomorrow()

        // the confirmation hands the ride's time and addresses to the calendar's new event
        compose.onNodeWithText("Add to calendar").performClick()
        val event = SignedIn.await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, event.action to event.data)
        assertEquals("Ride to Central Station, 1 Station Square", event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("City Hall, 275 Main Street", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        val start = LocalDate.now().plusDays(1).atTime(9, 45).atZone(ZoneId.systemDefault())
        assertEquals(start.toEpochSecond() / 60, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) / 60_000)

        // cancelled from its edit screen once confirmed, then a reason given: both reach the stand-in
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Edit scheduled ride")
        // the edit screen's content follows once the prebooking's fleets are read
        screens.shown("Cancel scheduled ride")
        compose.onNodeWithText("Cancel scheduled ride").performClick()
        screens.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.shown("Why are you cancelling?")
        compose.onNodeWithText("I need to change my booking").performClick()
        compose.onNodeWithText("Submit").performClick()
        screens.until { heldBooking().contains("cancellationReason") }
        assertTrue(heldBooking(), heldBooking().contains("\"status\":\"CUSTOMER_CANCELLED\""))
    }

    @Test
    fun theVehicleOfAScheduledRideIsChangedFromItsEditScreenAndSaved() {
        prebookedForTomorrow()

        // the edit screen's vehicle opens its fleet's vehicles; the van chosen there is saved
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Edit scheduled ride")
        screens.shown("Sedan")
        compose.onNodeWithText("Sedan").performClick()
        pickVan(R.id.nav_graph_booking_edit_pre_booking_confirmation_vehicle_list, R.id.nav_graph_booking_edit_pre_booking_confirmation)
        screens.shown("Van")
        compose.onNodeWithText("Save changes").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_prebooking_confirmation }
        assertTrue(heldBooking(), heldBooking().contains("standard-van"))
    }

    @Test
    fun theDateOfAScheduledRideIsPickedOnItsEditScreenAndSaved() {
        prebookedForTomorrow()

        // the edit screen's date opens its sheet; the day after, picked there, shows and is saved
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Edit scheduled ride")
        val tomorrow = LocalDate.now().plusDays(1)
        val later = tomorrow.plusDays(1)
        screens.shown(DateTimeFormatter.ofPattern("MMMM d").format(tomorrow), substring = true)
        // the date field's row takes the click (the text field inside it only takes the focus)
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText(DateTimeFormatter.ofPattern("MMMM d").format(tomorrow), substring = true)))
            .performSemanticsAction(SemanticsActions.OnClick)
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation_date }
        val date = sheet<app.prebook.PreBookDateTimePickerViewModel>()
        idle()
        date.showDatePicker()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        compose.onNodeWithText("Confirm").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation }
        screens.shown(DateTimeFormatter.ofPattern("MMMM d").format(later), substring = true)
        compose.onNodeWithText("Save changes").performClick()
        screens.until { heldPickup()?.toLocalDate() == later }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFlightOfAScheduledAirportPickupIsAddedOnItsEditScreenAndSaved() {
        prebookedForTomorrow(pickup = "airport" to "975 Airport Road")

        // an airport pickup's edit screen offers flight details; the flight entered there shows and is saved
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Add flight details")
        compose.onNodeWithText("Add flight details").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation_flight_tracker }
        screens.shown("Flight details")
        // its airline, number and terminal fields come after the edit screen's own, underneath
        compose.onAllNodes(hasSetTextAction()).let {
            val airline = it.fetchSemanticsNodes().size - 3
            it[airline].performTextReplacement("Example Air")
            it[airline + 1].performTextReplacement("ex123")
        }
        compose.onNodeWithText("Save").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation }
        screens.shown("Example Air - EX123")
        screens.save(activity, "prebooking-edit-flight")
        compose.onNodeWithText("Save changes").performClick()
        screens.until { heldBooking().contains("\"number\":\"EX123\"") }
        assertTrue(heldBooking(), heldBooking().contains("\"airline\":\"Example Air\""))
    }

    /**
     * On the scheduled ride's edit screen, the address field showing [shown] (or, with none, the
     * pickup's add-stop icon) opens its search ([search]), where [place] is found by [query] and picked.
     */
    private fun searchedOnTheEditScreen(shown: String?, search: Int, query: String, place: String) {
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Edit scheduled ride")
        if (shown == null) {
            val edit = activity.currentFragment()!!.viewModel as EditPrebookingViewModel
            screens.until { edit._viaStopsState.value?.firstOrNull()?.action != null }
            edit._viaStopsState.value!!.first().action!!.onClick!!()
        } else {
            screens.shown(shown, substring = true)
            compose.onNode(hasClickAction() and hasAnyDescendant(hasText(shown, substring = true)))
                .performSemanticsAction(SemanticsActions.OnClick)
        }
        screens.until { nav.currentDestination?.id == search }
        val addresses = activity.currentFragment()!!.viewModel as SearchAddressViewModel
        screens.until { addresses.getContentState().value != null }
        addresses.getContentState().value!!.onTextChanged!!(TextFieldValue(query))
        var picked: AddressItemSuggestionModel? = null
        screens.until { addresses.getSuggestionsState().value.orEmpty().filterIsInstance<AddressItemSuggestionModel>()
            .firstOrNull { it.cell.title.orEmpty().contains(place) }?.also { picked = it } != null }
        picked!!.cell.onClick!!()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_edit_pre_booking_confirmation }
        screens.shown(place, substring = true)
        compose.onNodeWithText("Save changes").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_prebooking_confirmation }
    }

    @Test
    fun theDestinationOfAScheduledRideIsSearchedOnItsEditScreenAndSaved() {
        prebookedForTomorrow()
        searchedOnTheEditScreen("Central Station", R.id.nav_graph_booking_search_prebooking_confirmation_destination_address, "museum", "1380 Museum Avenue")
        screens.until { stand.backend.booking("booking-1")!!.getAsJsonObject("destination")["address"].asString.contains("Museum Avenue") }
    }

    @Test
    fun thePickupOfAScheduledRideIsSearchedOnItsEditScreenAndSaved() {
        prebookedForTomorrow()
        searchedOnTheEditScreen("City Hall", R.id.nav_graph_booking_search_prebooking_confirmation_pickup_address, "museum", "1380 Museum Avenue")
        screens.until { stand.backend.booking("booking-1")!!.getAsJsonObject("origin")["address"].asString.contains("Museum Avenue") }
    }

    @Test
    fun aStopAddedToAScheduledRideOnItsEditScreenIsSaved() {
        prebookedForTomorrow()
        searchedOnTheEditScreen(null, R.id.nav_graph_booking_search_prebooking_confirmation_via_address, "museum", "1380 Museum Avenue")
        screens.until { stand.backend.booking("booking-1")!!.toString().contains("Museum Avenue") }
    }

    @Test
    fun twoEditsInARowOfAScheduledRideAreBothSaved() {
        prebookedForTomorrow()
        searchedOnTheEditScreen("Central Station", R.id.nav_graph_booking_search_prebooking_confirmation_destination_address, "museum", "1380 Museum Avenue")
        screens.until { heldBooking().contains("Museum Avenue") }
        searchedOnTheEditScreen("City Hall", R.id.nav_graph_booking_search_prebooking_confirmation_pickup_address, "market", "40 Harbour Street")
        screens.until { heldBooking().contains("Harbour Street") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSecondCardChosenOnTheOfferPaysTheRideBooked() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.backend.billing().confirmPayments(true)
        val session = stand.session()
        CardProcessor.addCard(screens)
        CardProcessor.addCard(screens)
        val second = Regex("\"id\":\"(pm_[^\"]+)\"").findAll(screens.call("GET", "v2/payment/methods/me")).map { it.groupValues[1] }.distinct().toList()[1]
        offerScreen(session = session)

        // the offer's payment opens the picker with both cards; the second is chosen there
        compose.onNodeWithText("Select payment method").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer_payment_methods_payment_methods }
        screens.until { compose.onAllNodes(hasText("Card ending in 4242")).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText("Card ending in 4242"))[1].performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_offer }
        screens.shown("Card ending in 4242")
        screens.save(activity, "offer-card")

        // the ride is requested paid with that card, whose payment is then authorized
        compose.onNodeWithText("Book ride").performClick()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_payment_authorization }
        val held = stand.backend.booking("booking-1")!!
        assertEquals(second, held.getAsJsonObject("payment")["id"].asString)
        CardProcessor.answer(activity)
        screens.until { stand.backend.booking("booking-1")!!["status"].asString != "NEW" }
    }

    /**
     * The card chosen on the offer needs its CVV again (the stand-in answers the booking request
     * BOOKING_PAYMENT_REQUIRES_ACTION): Book opens the card's CVV screen, which refuses a wrong CVC
     * with its message and takes a valid one.
     */
    @Test
    fun aCardWhoseCvvTheBackendAsksForOpensItsCvvScreenOnBooking() {
        CardProcessor.pointAt(stand.backend.billing())
        val session = stand.session()
        CardProcessor.addCard(screens)
        stand.backend.requireCvv(Regex("\"id\":\"(pm_[^\"]+)\"").find(screens.call("GET", "v2/payment/methods/me"))!!.groupValues[1])
        offerScreen(session = session)
        screens.click("Select payment method")
        screens.click("Card ending in 4242")
        screens.click("Book ride")
        screens.until { nav.currentDestination?.id == R.id.nav_graph_booking_edit_card_payment_validation }
        assertEquals(null, stand.backend.booking("booking-1"))
        screens.checkCvc("12/99")
    }

    @Test
    fun aPickupTimeThatHasPassedIsRefusedWhenTheRideIsScheduled() {
        offerScreen()

        // today at midnight, picked on the sheet, has passed: the stand-in refuses it, nothing is held
        compose.onNodeWithText("Schedule ride").performClick()
        val date = sheet<PreBookDateTimePickerViewModel>()
        idle()
        date.showDatePicker()
        idle()
        val today = LocalDate.now()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(today.year, today.monthValue - 1, today.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        date.showTimePicker()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(0, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        date.onBookLaterConfirmed()
        idle()
        screens.until { fragments().none { it is BaseBottomSheetFragment<*> } }
        compose.onAllNodes(hasText("Schedule ride")).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        screens.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(R.id.nav_graph_booking_offer, nav.currentDestination?.id)
        assertEquals(null, stand.backend.booking("booking-1"))
    }
}
