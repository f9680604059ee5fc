package app.tips

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.SignedIn

/**
 * The default tip, from the menu's "Default tip": a preset chosen and saved, then a custom amount
 * entered (an emptied field first), each reaching the user's settings on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class DefaultTipTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    private fun settings(): JsonObject =
        JsonParser.parseString(URL(stand.backend.baseUrl() + "v1/me/settings").readText()).asJsonObject

    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aChosenDefaultTipAndAnEnteredCustomOneReachTheUserSettings() {
        stand.session()
        // the activity of the menu's "Default tip" route (FlowKeys.tipsRoute)
        val intent = Intent(RuntimeEnvironment.getApplication(), TipsActivity::class.java)
        Robolectric.buildActivity(TipsActivity::class.java, intent).setup()

        awaitText("20")
        compose.onNodeWithText("Save default tip").assertIsNotEnabled()
        compose.onNodeWithText("10").performClick()
        compose.onNodeWithText("Save default tip").assertIsEnabled().performClick()
        SignedIn.await { settings().takeIf { it["defaultTipValue"].asDouble == 10.0 } }
        assertEquals("PERCENTAGE", settings()["defaultTipBase"].asString)

        compose.onNodeWithText("Other amount").performClick()
        awaitText("Amount")
        compose.onNodeWithText("Amount").performClick()
        val field = compose.onNode(hasSetTextAction())
        // the first key typed goes in as the first decimal; an emptied field is a tip of zero
        field.performTextInput("7")
        field.assert(hasText("$0.7"))
        field.performTextClearance()
        field.assert(hasText("$0"))
        // typed where the dot groups thousands, the amount is still 12.5
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            field.performTextReplacement("$12.5")
            // the button stands below the edge of the test's small screen: clicked through its action
            compose.onNodeWithText("Save tip").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
            SignedIn.await { settings().takeIf { it["defaultTipBase"].asString == "CURRENCY" } }
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(12.5, settings()["defaultTipValue"].asDouble, 0.0)
        // back on the default tips, the custom tip is the one chosen
        awaitText("Tip $12.50")
    }

    @Test
    fun aCustomAmountEmptiedByTheFirstEditIsATipOfZero() {
        stand.session()
        Robolectric.buildActivity(TipsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TipsActivity::class.java)).setup()
        awaitText("Other amount")
        compose.onNodeWithText("Other amount").performClick()
        awaitText("Amount")
        compose.onNodeWithText("Amount").performClick()
        val field = compose.onNode(hasSetTextAction())
        field.performTextClearance()
        field.assert(hasText("$0"))
    }
}
