package app.onboarding

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.createOnboardingRepository
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.payments.presentation.AddCardFlowActivity
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import onboarding.model.OnboardingStepResult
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
import testing.SignedIn.Companion.await

/**
 * A new user's first steps: signed in with an empty profile, the launcher leads to onboarding,
 * which asks for the names, the e-mail, the terms and a payment method (skipped), then opens
 * booking.
 */
@RunWith(RobolectricTestRunner::class)
// tall enough for the payment step's list and its skip button
@Config(application = PassengerAppApplication::class, qualifiers = "h640dp")
class OnboardingTest {

    /**
     * An empty rule launches no activity; it attaches to whichever activity the test builds with
     * Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    /** Runs the main looper and the screens' clock until [done] holds (the buttons' loaders never end). */
    private fun settle(done: () -> Boolean = { true }) = await {
        // Each poll drains the main looper and moves the paused clock 100 ms, three times over;
        // with autoAdvance off, nothing on screen moves otherwise.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); compose.mainClock.advanceTimeBy(100) }
        // takeIf gives true or null, so the block yields a value only once done holds.
        done().takeIf { it }
    }

    private fun type(field: Int, text: String) {
        // The index counts every node with a set-text action in tree order: on the name step 0 is
        // the first name and 1 the last name, and on the e-mail step 0 is the e-mail.
        compose.onAllNodes(hasSetTextAction())[field].performTextReplacement(text)
        settle()
    }

    @Test
    fun aNewUserGoesThroughEachStepToBooking() {
        // The buttons' loaders never end, so a clock left to advance by itself would never go
        // idle; settle moves it by hand.
        compose.mainClock.autoAdvance = false
        stand.backend.newUser()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // signInFrom completes sign-in on the login screen the launcher started, and gives the
        // intent that screen starts next.
        val next = stand.signInFrom(Robolectric.buildActivity(LoginActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup())!!
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        val screens = (onboarding.supportFragmentManager.findFragmentById(R.id.activity_onboarding_nav_host) as NavHostFragment).navController
        // the start's step check opens the name step again over the graph's own (its fields empty)
        settle { screens.previousBackStackEntry?.destination?.id == R.id.nav_graph_onboarding_name }

        type(0, "Ana")
        // A last name of only a space leaves Continue disabled.
        type(1, " ")
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        type(1, "Silva")
        compose.onNodeWithText("Continue").performClick()
        settle { screens.currentDestination?.id == R.id.nav_graph_onboarding_email }

        type(0, "ana@example")
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        type(0, "ana@example.com")
        compose.onNodeWithText("Continue").performClick()
        settle { screens.currentDestination?.id == R.id.consentFragment }

        compose.onNodeWithText("By continuing you accept the terms and conditions", substring = true).assertExists()
        compose.onNodeWithText("Continue").assertIsEnabled().performClick()
        settle { screens.currentDestination?.id == R.id.paymentLaunchFragment }
        // The destination changes before its list is drawn, so a second wait is needed for the
        // "Add a card" row.
        settle { compose.onAllNodesWithText("Add a card").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Add a card").performClick()
        // The card flow activity is never built, so onboarding stays in front and "Skip for now"
        // can still be clicked.
        assertEquals(AddCardFlowActivity::class.java.name, await { shadowOf(onboarding).nextStartedActivity }.component?.className)
        compose.onNodeWithText("Skip for now").performClick()
        assertEquals(BookingActivity::class.java.name, await { shadowOf(onboarding).nextStartedActivity }.component?.className)

        val profile = stand.backend.profile()
        assertEquals(listOf("Ana", "Silva", "ana@example.com"), listOf("givenName", "familyName", "email").map { profile[it].asString })
        // the terms accepted and the payment method skipped are kept by the app: every step is done
        val component = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent
        // getStepResult suspends, so it runs on a pool thread inside runBlocking, and the future
        // is polled until done.
        val steps = CompletableFuture.supplyAsync { runBlocking { ApplicationComponent.createOnboardingRepository(component).getStepResult() } }
        assertEquals(OnboardingStepResult.Completed, await { steps.takeIf { it.isDone }?.get() })
    }
}
