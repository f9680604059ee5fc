/*
 * Exercises ProfileActivity against the signed-in backend. Each change is made through the screen
 * and then checked in the backend's stored profile. The compose clock is paused, so settle steps
 * the main looper and the clock together until a condition holds; shows, click and type build on
 * settle. confirmDialog answers AlertDialogs. nextLaunchOpens replays a new launch through the
 * launcher and login screens to see where the app goes next. post sends raw JSON to the backend to
 * set up or cancel a ride outside the screens.
 */
package app.profile

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.SignedIn
import testing.SignedIn.Companion.await

/**
 * A returning user's account, from the profile screen: the profile read from the backend, its
 * name, e-mail (and the e-mail's verification) and communication language changed, logging out
 * and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
// tall enough for the whole profile, delete account included
@Config(application = PassengerAppApplication::class, qualifiers = "h640dp")
class ProfileTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test, so each test starts its own backend.
     */
    private val stand = SignedIn.start()

    @Before
    fun openProfile() {
        // With auto-advance off, the compose clock moves only in settle's 100 ms steps.
        compose.mainClock.autoAdvance = false
        stand.session()
        Robolectric.buildActivity(ProfileActivity::class.java).setup()
        // Every test starts from a loaded profile, with the passenger's name on screen.
        shows("Test Passenger")
    }

    @After
    fun stop() = stand.stop()

    /** Runs the main looper and the screens' clock until [done] holds (the buttons' loaders never end). */
    private fun settle(done: () -> Boolean = { true }) = await {
        // Each polling round runs three cycles of looper idling plus a 100 ms clock step: 300 ms
        // of compose time per check.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); compose.mainClock.advanceTimeBy(100) }
        // takeIf turns false into null, which is the value await keeps polling on.
        done().takeIf { it }
    }

    private fun shows(text: String) = settle { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        shows(text)
        compose.onNodeWithText(text).performClick()
        settle()
    }

    private fun type(field: Int, text: String) {
        // field indexes the editable nodes in tree order. For example, type(1, …) waits until at
        // least two editable nodes exist and then writes to the second.
        settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > field }
        // Replacement clears the field's current value instead of appending to it.
        compose.onAllNodes(hasSetTextAction())[field].performTextReplacement(text)
        settle()
    }

    /** Answers the dialog shown last with its positive button; returns its message. */
    private fun confirmDialog(): String {
        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } != null }
            .let { ShadowDialog.getLatestDialog() as AlertDialog }
        // If the dialog has no message view, the safe call yields null, and toString gives the
        // text "null".
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        return message
    }

    /** The screen that a new launch of the app opens after the login screen. */
    private fun nextLaunchOpens(): String? {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Built from the intent the launcher started, once await sees the launcher record that
        // start.
        val login = Robolectric.buildActivity(LoginActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()
        // The next start's class name, or null when its intent names no component.
        return await { shadowOf(login.get()).nextStartedActivity }.component?.className
    }

    private fun profile(key: String) = stand.backend.profile()[key].asString

    @Test
    fun theNameIsChanged() {
        click("Test Passenger")
        type(1, " ")
        // A blank family name leaves Save disabled.
        compose.onNodeWithText("Save").assertIsNotEnabled()
        type(1, "Silva")
        click("Save")
        // The shown name joins the unchanged given name with the new family name.
        shows("Test Silva")
        assertEquals("Silva", profile("familyName"))
    }

    @Test
    fun theEmailIsChangedAndVerified() {
        click("test.passenger@example.com")
        type(0, "ana@example")
        // An address without a dot in its domain leaves Save disabled.
        compose.onNodeWithText("Save").assertIsNotEnabled()
        type(0, "ana@example.com")
        click("Save")
        // Seeing "Log out" marks the return from the edit screen to the profile.
        shows("Log out")
        assertEquals("ana@example.com", profile("email"))

        click("ana@example.com")
        click("Resend verification email")
        shows("Log out")
        // the reader of the mail opens its link
        assertEquals(204, (URL(stand.backend.verificationLink()).openConnection() as HttpURLConnection).responseCode)
        click("ana@example.com")
        shows("Verified")
    }

    @Test
    fun aCommunicationLanguageIsPicked() {
        click("English")
        click("Français")
        click("Save")
        shows("Log out")
        shows("Français")
        assertEquals("fr", profile("communicationLanguage"))
    }

    @Test
    fun loggingOutEndsTheSession() {
        click("Log out")
        assertEquals("Do you want to log out?", confirmDialog())
        // After logging out, a new launch reaches AppAuth's authorization activity instead of a
        // signed-in screen.
        assertEquals(AuthorizationManagementActivity::class.java.name, nextLaunchOpens())
    }

    @Test
    fun theAccountIsDeletedOnlyWithNoRideInProgress() {
        val ride = rideInProgress()
        click("Delete account")
        confirmDialog()
        // The first dialog asks for confirmation; the second carries the refusal. The given name
        // is still stored, so the account was not deleted.
        assertEquals("You cannot delete your account while a ride is in progress.", confirmDialog())
        assertEquals("Test", profile("givenName"))

        post("v1/bookings/$ride/cancel", JsonObject())
        click("Delete account")
        confirmDialog()
        // Waits until the backend has no profile left for the passenger.
        settle { stand.backend.profile() == null }
        assertEquals(AuthorizationManagementActivity::class.java.name, nextLaunchOpens())
    }

    /** A ride booked and confirmed at the backend, with a driver on the way. */
    private fun rideInProgress(): String {
        val origin = JsonObject().apply { addProperty("address", "Pickup"); addProperty("latitude", 45.5088); addProperty("longitude", -73.5878) }
        // Only an origin is sent; the booking's id is read from the response.
        val id = post("v2/bookings/request", JsonObject().apply { add("origin", origin) })["bookingId"].asString
        post("v1/bookings/$id/confirm", JsonObject())
        return id
    }

    private fun post(path: String, body: JsonObject): JsonObject {
        val connection = URL(stand.backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // HttpURLConnection throws on an error status here, so a refused request fails the test.
        val text = connection.inputStream.use { it.readBytes().decodeToString() }
        // Calls that answer with an empty body, such as confirm and cancel, yield an empty object
        // instead of a parse error.
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }
}
