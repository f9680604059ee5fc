/*
 * Drives the add-card form under Robolectric and checks where a card ends up: either listed back
 * on the payment-method list, or refused before any card-processor screen is started. Each test
 * gets a fresh signed-in backend, and the card processor is pointed at its billing before any
 * activity is built. Screens are found by polling: await steps the main looper until a condition
 * answers non-null, and shown waits for visible text. Once Save is pressed, relayTo stands in for
 * the system: it runs the Stripe activity the host started for a result and hands its result back
 * to the host.
 */
package app.payments

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.CardProcessor
import testing.SignedIn
import java.time.Duration

/**
 * Adding a card on the add-card screen, signed in: opened from the payment-method list, the card
 * typed in is set up with the card processor's stand-in and listed with its brand and last
 * digits; a number that fails the Luhn check is refused with the screen's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class AddCardScreenTest {

    /**
     * The rule launches no activity; tests build their own with Robolectric, and the rule reads
     * the content those activities compose.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var stand: SignedIn

    @Before
    fun signIn() {
        // The sign-in, the processor's target and the session are all set here, before the test
        // builds its first activity.
        stand = SignedIn.start()
        CardProcessor.pointAt(stand.backend.billing())
        stand.session()
    }

    @After
    fun stop() {
        stand.stop()
        // CardProcessor is used through static calls, so whatever pointAt set would carry into the
        // next test without this reset.
        CardProcessor.reset()
    }

    /** Runs the main looper, its clock moving on, until [value] answers non-null. */
    private fun <T> await(value: () -> T?): T {
        // The deadline uses wall-clock time, because the looper's clock is simulated and moves
        // only when idleFor moves it.
        val until = System.currentTimeMillis() + 20_000
        while (true) {
            // Moves the paused main looper's clock on by 50 ms and runs every task due in that
            // window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            // The check comes after value(), so an answer that arrives right at the deadline is
            // still returned.
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(10)
        }
    }

    /**
     * takeIf turns an empty node list into null, so await keeps polling until at least one node
     * has the text.
     */
    private fun shown(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }

    private fun typeCard(number: String) {
        shown("Card number")
        compose.onNodeWithText("Card number").performTextInput(number)
        // a month's single digit shows padded, before the whole expiry replaces it
        compose.onNodeWithText("MM/YY").performTextInput("5")
        shown("05")
        // After the padding, the field is found by its shown text. Replacement overwrites the
        // padded "05" instead of appending to it.
        compose.onNodeWithText("05").performTextReplacement("1299")
        compose.onNodeWithText("CVC").performTextInput("123")
        compose.onNodeWithText("Name on card").performTextInput("Test Passenger")
        compose.onNodeWithText("Country").performTextInput("United St")
        // The full country name is clicked from the suggestions that the partial text brings up.
        compose.onNodeWithText("United States").performClick()
        compose.onNodeWithText("ZIP or postal code").performTextInput("90210")
        // The field is scrolled into view first, because a click on a node outside the visible
        // area may not land.
        compose.onNodeWithText("Save").performScrollTo().performClick()
    }

    /** Plays the system for the relay screen Stripe starts once the card's setup is confirmed. */
    private fun relayTo(host: ActivityController<out Activity>) {
        val started = await {
            // Each call pops one recorded start and returns null when none remain, so the sequence
            // drains them all; starts that are not Stripe's are dropped along the way.
            generateSequence { shadowOf(host.get()).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className?.startsWith("com.stripe.") == true }
        }
        // The host is paused, as the system pauses it when another activity comes on top.
        host.pause()
        @Suppress("UNCHECKED_CAST")
        val relay = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup()
        // The relay's own result code and data are delivered to the host as the result of the
        // intent it started.
        shadowOf(host.get()).receiveResult(started.intent, shadowOf(relay.get()).resultCode, shadowOf(relay.get()).resultIntent)
        relay.pause().stop().destroy()
        // The relay is torn down before the host resumes, in the order the system follows when the
        // relay finishes.
        host.resume()
    }

    @Test
    fun aCardAddedFromThePaymentMethodListIsListedWithItsBrandAndLastDigits() {
        val list = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java).setup()
        shown("Add a card")
        compose.onNodeWithText("Add a card").performClick()
        typeCard("4242424242424242")
        relayTo(list)
        shown("Card ending in 4242")
        compose.onNodeWithContentDescription("VISA card ending in", substring = true).assertExists()
    }

    @Test
    fun aCardNumberFailingLuhnIsRefusedWithTheScreensMessage() {
        val add = Robolectric.buildActivity(AddCardFlowActivity::class.java).setup()
        typeCard("4242424242424241")
        shown("Enter a valid card number")
        compose.waitForIdle()
        // No started activity in com.stripe shows that the refused number never reached the
        // setup's confirmation.
        assertTrue(generateSequence { shadowOf(add.get()).nextStartedActivityForResult }.none { it.intent.component?.className?.startsWith("com.stripe.") == true })
    }
}
