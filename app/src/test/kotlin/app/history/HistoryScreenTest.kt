package app.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import app.address.model.AddressItemSuggestionModel
import app.address.prebooking.SearchAddressViewModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseViewModelFragment2
import com.belronex.passengerapp.PassengerAppApplication
import com.google.gson.JsonParser
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * The history screen (HistoryActivity, its graph's list first), signed in, on the backend
 * stand-in's rides: the three tabs list them; a past ride opens its details and receipt (its
 * pickup's date and time); an upcoming prebooking opens its details, which add it to the calendar,
 * and its edit screen, where a new date is picked (the date sheet and the system's date picker)
 * and saved at the stand-in, where it is cancelled at the stand-in once confirmed, the reason then
 * given reaching it too (two in one visit, one listed and one typed, each on its own), where an
 * airport pickup's flight is added and saved, and where the pickup's search lists the favourites:
 * one picked is saved as the pickup, its actions open, and the empty home slot adds home. A
 * card-paid prebooking's new date is saved with its card, and the update, whose payment the
 * stand-in asks to authorize, ends once the card processor's answer (paid) comes back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class, qualifiers = "h900dp")
class HistoryScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)

    @After
    fun stop() {
        screens.close()
        stand.stop()
        CardProcessor.reset()
    }

    /**
     * A ride to [destination] booked at the stand-in as the booking screen books it (from an
     * [airport] pickup); its id.
     */
    private fun book(destination: String, later: Boolean = false, payment: String = "", airport: Boolean = false): String {
        val time = if (later) ",\"pickupTime\":\"${Instant.now().plus(Duration.ofDays(2))}\"" else ""
        val types = if (airport) ",\"locationTypes\":[\"airport\"]" else ""
        val reply = screens.call("POST", "v2/bookings/request", "{\"offerId\":\"offer-fleet-1-standard\",\"origin\":{\"latitude\":45.5088,\"longitude\":-73.5878,\"address\":\"1 Pickup St\"$types}," +
            "\"destination\":{\"latitude\":45.4972,\"longitude\":-73.5790,\"address\":\"$destination\"}$time$payment}")
        val id = Regex("\"bookingId\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
        screens.call("POST", "v1/bookings/$id/confirm")
        return id
    }

    private fun openHistory(): HistoryActivity {
        stand.session()
        return screens.open(HistoryActivity::class.java)
    }

    @Test
    fun theTabsListTheRidesAndAPastRideShowsItsDetailsAndReceipt() {
        val past = book("9 Dropoff Ave")
        // each read of the active rides moves a ride on one step, up to its end
        repeat(5) { screens.call("GET", "v2/bookings/active/me") }
        book("5 Active Rd")
        book("7 Later Ln", later = true)
        val history = openHistory()
        screens.shown("7 Later Ln", substring = true)
        screens.save(history, "history-upcoming")
        compose.onNodeWithText("Active").performClick()
        screens.shown("5 Active Rd", substring = true)
        compose.onNodeWithText("Your rides").performClick()
        screens.shown("9 Dropoff Ave", substring = true)
        screens.save(history, "history-past")
        compose.onNodeWithText("9 Dropoff Ave", substring = true).performClick()
        // the details, with the driver and the receipt's lines
        screens.shown("Kim")
        screens.shown("Fare")
        assertTrue(compose.onAllNodes(hasText("$6.06")).fetchSemanticsNodes().size >= 2)
        // the header's date and time of its pickup, as the stand-in holds it
        val pickup = Instant.parse(stand.backend.booking(past).get("pickupTime").asString).atZone(ZoneId.systemDefault())
        screens.shown(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(pickup))
        screens.shown(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(pickup))
        screens.save(history, "history-receipt")
    }

    @Test
    fun twoUpcomingPrebookingsCancelledInOneVisitEachHoldTheReasonGivenForIt() {
        val first = book("7 Later Ln", later = true)
        val second = book("8 Later Ln", later = true)
        val history = openHistory()
        screens.shown("7 Later Ln", substring = true)
        compose.onNodeWithText("7 Later Ln", substring = true).performClick()
        screens.shown("Scheduled ride")
        screens.shown("Edit")
        screens.save(history, "history-prebooking")
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Edit scheduled ride")
        screens.shown("Cancel scheduled ride")
        screens.save(history, "history-prebooking-edit")

        // the first, cancelled with a listed reason
        cancelFromTheEditScreen(first)
        compose.onNodeWithText("I need to change my booking").performClick()
        compose.onNodeWithText("Submit").performClick()
        screens.until { compose.onAllNodes(hasText("Why are you cancelling?")).fetchSemanticsNodes().isEmpty() }
        screens.until { stand.backend.booking(first).has("cancellationReason") }

        // back to the list (from the edit screen, then the details), the second is cancelled in
        // the same visit, with a reason typed under "Other reason"
        screens.shown("Edit scheduled ride")
        compose.runOnUiThread { history.onBackPressedDispatcher.onBackPressed() }
        screens.shown("Add to calendar")
        compose.runOnUiThread { history.onBackPressedDispatcher.onBackPressed() }
        openTheEditScreen("8 Later Ln")
        screens.shown("Cancel scheduled ride")
        cancelFromTheEditScreen(second)
        compose.onNodeWithText("Other reason").performClick()
        compose.onNodeWithText("Submit").performClick()
        screens.shown("Your reason")
        compose.onNode(hasSetTextAction() and hasText("Your reason")).performTextReplacement("The meeting moved")
        screens.until { runCatching { compose.onNodeWithText("Confirm cancellation").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Confirm cancellation").performClick()
        screens.until { compose.onAllNodes(hasText("Your reason")).fetchSemanticsNodes().isEmpty() }
        // each reason reaches the stand-in on its own booking
        screens.until { stand.backend.booking(second).has("cancellationReason") }
        val reason = stand.backend.booking(second).getAsJsonObject("cancellationReason")
        assertEquals("OTHER" to "The meeting moved", reason["cancellationReason"].asString to reason["comment"].asString)
        assertEquals("BOOKING_CHANGE", stand.backend.booking(first).getAsJsonObject("cancellationReason").get("cancellationReason").asString)
    }

    /** Cancels the prebooking [id] from its edit screen, confirmed, and waits for the reasons. */
    private fun cancelFromTheEditScreen(id: String) {
        compose.onNodeWithText("Cancel scheduled ride").performClick()
        screens.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.shown("Why are you cancelling?")
        assertEquals("CUSTOMER_CANCELLED", stand.backend.booking(id).get("status").asString)
    }

    @Test
    fun anUpcomingPrebookingIsAddedToTheCalendar() {
        val id = book("7 Later Ln", later = true)
        val history = openHistory()
        screens.shown("7 Later Ln", substring = true)
        compose.onNodeWithText("7 Later Ln", substring = true).performClick()
        // its details hand the ride's time and addresses to the calendar's new event
        screens.shown("Add to calendar")
        compose.onNodeWithText("Add to calendar").performClick()
        val event = SignedIn.await { shadowOf(history).nextStartedActivity }
        assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, event.action to event.data)
        assertEquals("Ride to 7 Later Ln", event.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("1 Pickup St", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        val pickup = Instant.parse(stand.backend.booking(id).get("pickupTime").asString)
        assertEquals(pickup.toEpochMilli() / 60_000, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) / 60_000)
    }

    /** Opens the upcoming prebooking to [destination] on its edit screen. */
    private fun openTheEditScreen(destination: String = "7 Later Ln") {
        screens.shown(destination, substring = true)
        compose.onNodeWithText(destination, substring = true).performClick()
        screens.shown("Edit")
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Edit scheduled ride")
    }

    /**
     * Opens the upcoming prebooking to "7 Later Ln" (booked two days ahead) on its edit screen and
     * picks the day after on the date sheet and the system's date picker; answers that date.
     */
    private fun pickTheNextDayOnTheEditScreen(): ZonedDateTime {
        openTheEditScreen()
        val booked = ZonedDateTime.now().plusDays(2)
        val later = booked.plusDays(1)
        screens.shown(DateTimeFormatter.ofPattern("MMMM d").format(booked), substring = true)
        // the date field's row takes the click (the text field inside it only takes the focus)
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText(DateTimeFormatter.ofPattern("MMMM d").format(booked))))
            .performSemanticsAction(SemanticsActions.OnClick)
        screens.shown("Schedule a ride")
        compose.onNodeWithText(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(booked)).performClick()
        screens.until { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        screens.shown(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(later))
        compose.onNodeWithText("Confirm").performClick()
        screens.shown(DateTimeFormatter.ofPattern("MMMM d").format(later))
        return later
    }

    /** Waits until the stand-in's booking [id] is picked up on [day]'s date. */
    private fun untilPickedUpOn(id: String, day: ZonedDateTime) {
        screens.until {
            val time = stand.backend.booking(id).get("pickupTime").asString
            runCatching { Instant.parse(time).atZone(ZoneId.systemDefault()).toLocalDate() }.getOrNull() == day.toLocalDate()
        }
    }

    @Test
    fun anUpcomingPrebookingsDateIsPickedOnItsEditScreenAndSaved() {
        val id = book("7 Later Ln", later = true)
        openHistory()
        val later = pickTheNextDayOnTheEditScreen()
        // saved, the booking (not paid by card) takes the new date at the stand-in
        compose.onNodeWithText("Save changes").performClick()
        untilPickedUpOn(id, later)
    }

    @Test
    fun aCardPaidPrebookingsNewDateIsSavedWithItsCardOnceItsPaymentIsAuthorized() {
        CardProcessor.pointAt(stand.backend.billing())
        stand.session()
        CardProcessor.addCard(screens)
        val card = JsonParser.parseString(screens.call("GET", "v2/payment/methods/me")).asJsonArray[0].asJsonObject["id"].asString
        val id = book("7 Later Ln", later = true, payment = ",\"payment\":{\"paymentMethodType\":\"personalCard\",\"id\":\"$card\"}")
        // its payment authorized on booking, the prebooking is not flagged for authorization
        stand.backend.billing().confirmPayments(true)
        CardProcessor.authorize(stand.backend.billing(), stand.backend.booking(id).getAsJsonObject("payment")["clientSecret"].asString, card)
        val history = screens.open(HistoryActivity::class.java)
        val later = pickTheNextDayOnTheEditScreen()
        // saved, the update of a card-paid booking asks for its payment's authorization
        stand.backend.billing().confirmPayments(true)
        compose.onNodeWithText("Save changes").performClick()
        untilPickedUpOn(id, later)
        val payment = stand.backend.booking(id).getAsJsonObject("payment")
        assertEquals("personalCard", payment["paymentMethodType"].asString)
        assertEquals(card, payment["id"].asString)
        screens.save(history, "history-prebooking-card-save")
        // the processor's answer, paid, ends the edit
        CardProcessor.answer(history)
        screens.until { compose.onAllNodes(hasText("Edit scheduled ride")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theFlightOfAnUpcomingAirportPickupIsAddedOnItsEditScreenAndSaved() {
        val id = book("7 Later Ln", later = true, airport = true)
        val history = openHistory()
        openTheEditScreen()
        screens.click("Add flight details")
        screens.shown("Flight details")
        // its airline, number and terminal fields come after the edit screen's own, underneath
        compose.onAllNodes(hasSetTextAction()).let {
            val airline = it.fetchSemanticsNodes().size - 3
            it[airline].performTextReplacement("Example Air")
            it[airline + 1].performTextReplacement("ex123")
        }
        compose.onNodeWithText("Save").performClick()
        screens.shown("Example Air - EX123")
        screens.save(history, "history-prebooking-flight")
        compose.onNodeWithText("Save changes").performClick()
        screens.until { stand.backend.booking(id).toString().contains("\"number\":\"EX123\"") }
        assertTrue(stand.backend.booking(id).toString().contains("\"airline\":\"Example Air\""))
    }

    @Test
    fun theFavouritesListedInAnUpcomingPrebookingsPickupSearchOpenTheirActionsAddHomeAndBecomeThePickup() {
        val id = book("7 Later Ln", later = true)
        stand.session()
        screens.call("POST", "v1/favorites", "{\"type\":\"CUSTOM\",\"name\":\"Gym\",\"address\":\"Central Station, 1 Station Square\",\"latitude\":45.5057,\"longitude\":-73.5613}")
        val history = screens.open(HistoryActivity::class.java)
        openTheEditScreen()
        // the pickup field's row opens its search, which lists the favourite and the empty home and work slots
        screens.shown("1 Pickup St")
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("1 Pickup St", substring = true)))
            .performSemanticsAction(SemanticsActions.OnClick)
        screens.shown("Gym")
        screens.shown("Add your work address")
        screens.save(history, "history-prebooking-pickup-favourites")

        // the favourite's more icon opens its actions
        val host = history.supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment
        val nav = host.navController
        val search = (host.childFragmentManager.primaryNavigationFragment as BaseViewModelFragment2<*>).viewModel as SearchAddressViewModel
        search.getSuggestionsState().value!!.filterIsInstance<AddressItemSuggestionModel>().single { it.cell.title == "Gym" }.cell.endIcon!!.onClick!!()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_history_favourite_actions }
        screens.shown("Delete")
        ShadowDialog.getLatestDialog().cancel()
        screens.until { nav.currentDestination?.id == R.id.nav_graph_history_search_edit_prebooking_pickup_address }

        // the empty home slot opens the add-favourite flow
        compose.onNodeWithText("Add your home address").performClick()
        val started = SignedIn.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(AddFavouriteFlowActivity::class.java.name, started.component?.className)

        // the favourite picked is the pickup shown and saved
        compose.onNodeWithText("Gym").performClick()
        screens.shown("Central Station, 1 Station Square", substring = true)
        compose.onNodeWithText("Save changes").performClick()
        screens.until { stand.backend.booking(id).getAsJsonObject("origin")["address"].asString.contains("1 Station Square") }

        // the flow started from the slot saves home (the history goes, so that only the flow's fields are on screen)
        screens.close()
        val held = screens.addHome(started.extras, "Fine Arts", "1380 Museum Avenue")
        assertTrue(held, held.contains("\"type\":\"HOME\"") && held.contains("1380 Museum Avenue"))
    }
}
