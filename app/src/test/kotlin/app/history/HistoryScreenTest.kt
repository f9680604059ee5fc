package app.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.platform.app.InstrumentationRegistry
import com.belronex.passengerapp.PassengerAppApplication
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.CardProcessor
import testing.Screens
import testing.SignedIn

/**
 * The history screen (HistoryActivity, its graph's list first), signed in, on the backend
 * stand-in's rides: the three tabs list them; a past ride opens its details and receipt; an
 * upcoming prebooking opens its details and its edit screen, where a new date is picked (the
 * date sheet and the system's date picker) and saved at the stand-in, and where it is cancelled
 * at the stand-in once confirmed, the reason then given reaching it too. A card-paid prebooking's
 * new date is saved with its card, and the update, whose payment the stand-in asks to authorize,
 * ends once the card processor's answer (paid) comes back.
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

    /** A ride to [destination] booked at the stand-in as the booking screen books it; its id. */
    private fun book(destination: String, later: Boolean = false, payment: String = ""): String {
        val time = if (later) ",\"pickupTime\":\"${Instant.now().plus(Duration.ofDays(2))}\"" else ""
        val reply = screens.call("POST", "v2/bookings/request", "{\"offerId\":\"offer-fleet-1-standard\",\"origin\":{\"latitude\":45.5088,\"longitude\":-73.5878,\"address\":\"1 Pickup St\"}," +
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
        book("9 Dropoff Ave")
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
        screens.save(history, "history-receipt")
    }

    @Test
    fun anUpcomingPrebookingIsCancelledAtTheStandInThenAReasonIsGiven() {
        val id = book("7 Later Ln", later = true)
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

        compose.onNodeWithText("Cancel scheduled ride").performClick()
        screens.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.shown("Why are you cancelling?")
        assertEquals("CUSTOMER_CANCELLED", stand.backend.booking(id).get("status").asString)
        compose.onNodeWithText("I need to change my booking").performClick()
        compose.onNodeWithText("Submit").performClick()
        screens.until { compose.onAllNodes(hasText("Why are you cancelling?")).fetchSemanticsNodes().isEmpty() }
        // the reason reaches the stand-in for the cancelled booking
        screens.until { stand.backend.booking(id).has("cancellationReason") }
        assertEquals("BOOKING_CHANGE", stand.backend.booking(id).getAsJsonObject("cancellationReason").get("cancellationReason").asString)
    }

    /**
     * Opens the upcoming prebooking to "7 Later Ln" (booked two days ahead) on its edit screen and
     * picks the day after on the date sheet and the system's date picker; answers that date.
     */
    private fun pickTheNextDayOnTheEditScreen(): ZonedDateTime {
        screens.shown("7 Later Ln", substring = true)
        compose.onNodeWithText("7 Later Ln", substring = true).performClick()
        screens.shown("Edit")
        compose.onNodeWithText("Edit").performClick()
        screens.shown("Edit scheduled ride")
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
        // the history screen comes back to the front, as it does once the processor's screen closes
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(history)
        screens.until { compose.onAllNodes(hasText("Edit scheduled ride")).fetchSemanticsNodes().isEmpty() }
    }
}
