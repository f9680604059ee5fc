/*
 * Drives the promo codes activity under Robolectric against a signed-in test backend, typing codes
 * into the Compose text field and pressing the add button. Each test calls openCoupons first,
 * because that call sets up the session. Results are checked on screen and by asking the backend
 * which codes it holds, and refusals are read from the latest shown dialog.
 */
package app.coupons

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.coupon.presentation.BraneVanFlowActivity
import java.time.ZoneId
import java.time.ZoneOffset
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
import testing.Screens
import testing.SignedIn

/**
 * The promo codes screen (the coupons flow, opened as its route opens it), signed in: a code typed
 * in is redeemed at the backend stand-in and listed with the day it expires; with no code typed
 * in the button stays disabled; unknown, repeated and expired codes are refused, each with its
 * own dialog, and leave the list as it was.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = PassengerAppApplication::class)
class AddCouponTest {

    /**
     * An empty rule launches no activity of its own; screens.open starts the activity, and the
     * rule only queries its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val stand = SignedIn.start()
    private val screens = Screens(compose, stand.backend)

    @After
    fun stop() {
        screens.close()
        stand.stop()
    }

    private fun openCoupons(): BraneVanFlowActivity {
        // The session is set up before the activity starts, so the activity opens signed in.
        stand.session()
        return screens.open(BraneVanFlowActivity::class.java).also { screens.shown("Add promo code") }
    }

    private fun addPromoCode(code: String) {
        // Text replacement clears whatever an earlier attempt left in the field, so each attempt
        // sends only its own code.
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.onNodeWithText("Add promo code").performClick()
    }

    /**
     * Reads the backend's coupon list as raw JSON text and collects, in response order, every code
     * value made of capitals and digits.
     */
    private fun heldCodes() = Regex("\"code\":\"([A-Z0-9]+)\"").findAll(screens.call("GET", "v1/coupons/me")).map { it.groupValues[1] }.toList()

    @Test
    fun unknownRepeatedAndExpiredCodesAreRefusedWithTheirOwnDialogs() {
        openCoupons()
        addPromoCode("WELCOME10")
        screens.shown("10% off · WELCOME10")
        for ((code, title) in listOf("NOSUCHCODE" to "Invalid promo code", "WELCOME10" to "Promo code already applied", "SPRING2020" to "Promo code expired")) {
            // Keeping the previous dialog lets the wait below pass only on a new dialog that is
            // showing, not on the last attempt's.
            val before = ShadowDialog.getLatestDialog()
            addPromoCode(code)
            screens.until { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The code is the failure message, so a wrong title names the code that produced it.
            assertEquals(code, title, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
            // Closing the dialog means each attempt starts with none open; if there is no positive
            // button, the dialog is dismissed.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick() ?: dialog.dismiss()
        }
        // None of the refused codes reached the backend, and the repeated code left a single
        // entry.
        assertEquals(listOf("WELCOME10"), heldCodes())
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("off ·", substring = true)).fetchSemanticsNodes().size == 1)
    }

    @Test
    fun aPromoCodeTypedInIsAddedAndListedWithTheDayItExpires() {
        val coupons = openCoupons()
        compose.onNodeWithText("Add promo code").assertIsNotEnabled()

        // Typed in lower case, the code is still shown and held in upper case.
        addPromoCode("welcome10")
        screens.shown("10% off · WELCOME10")
        // the stand-in gives it 30 days: the day is shown, not a time of day
        val days = listOf(ZoneOffset.UTC, ZoneId.systemDefault()).map {
            "Expires on " + DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(ZonedDateTime.now(it).plusDays(30))
        }
        // The expiry day is formatted in both UTC and the local zone, and either one is accepted,
        // since near midnight the two can fall on different days.
        screens.until { days.any { day -> compose.onAllNodes(androidx.compose.ui.test.hasText(day, substring = true)).fetchSemanticsNodes().isNotEmpty() } }
        screens.save(coupons, "promo-codes")
        assertEquals(listOf("WELCOME10"), heldCodes())
    }
}
