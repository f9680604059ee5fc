package app.menu

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedIn

/**
 * The booking screen's side menu: its button opens it over the screen, with the passenger's name
 * in its header; "Call us" dials the company, "Drive with us" opens the driver job application
 * page of the booking settings, and the header opens the profile. Each choice closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class SideMenuTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    @Test
    fun theMenuOpensFromBookingAndItsItemsOpenTheirScreens() {
        // a phone app that takes the dial intent
        val dialer = ComponentName("org.example.phone", "org.example.phone.Dialer")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("tel")
            })
        }
        val booking = Robolectric.buildActivity(BookingActivity::class.java, stand.session()).setup().get()
        val started = shadowOf(booking)

        // the items and the header load from the backend
        fun open(item: String) {
            compose.onNodeWithContentDescription("Menu").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty() }
            // the header's name loads on its own, and may show after the items
            compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("Test passenger").assertIsDisplayed() }.isSuccess }
            // rows below the screen's edge are clicked through their click action
            compose.onNodeWithText(item).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            compose.onNodeWithText("Test passenger").assertIsNotDisplayed()
        }

        open("Call us")
        val dial = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:placeholder-support-phone-number", dial.dataString)

        open("Drive with us")
        val page = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://drive.example.com/apply", page.dataString)

        open("Test passenger")
        assertEquals(ProfileActivity::class.java.name, started.nextStartedActivity.component?.className)
    }
}
