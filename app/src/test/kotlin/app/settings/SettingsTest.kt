/*
 * Drives two screens under Robolectric with a Compose test rule. Each test sets up its session,
 * builds the activity with setup(), then waits up to 10 seconds for a known text before it
 * asserts. The first test checks that the settings nav host's primary navigation fragment is
 * FavouritesListFragment. The second clicks the feedback entry, takes started intents until a
 * chooser appears, and reads the version line from the mail intent wrapped inside it. A new stand
 * is made for each test instance and stopped in @After.
 */
package app.settings

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListFragment
import com.belronex.passengerapp.presentation.menu.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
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
import org.robolectric.annotation.Config
import testing.SignedIn
import testing.SignedIn.Companion.await

/**
 * The settings container: opened by its route, it sets its graph on its navigation host as it is
 * created and shows the graph's first screen, the saved favourites. About: its app feedback mail
 * carries the app's version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class SettingsTest {

    /**
     * The empty rule hosts no content of its own; it finds the Compose hierarchy of whatever
     * activity the test builds, so queries only work after that activity exists.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Created when JUnit makes the test instance, so each test method gets a fresh stand.
     */
    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    @Test
    fun theSettingsShowTheSavedFavourites() {
        stand.session()
        // the activity of the settings route (FlowKeys.settingsRoute)
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Polls rather than asserting at once, because the favourites content appears
        // asynchronously; it throws after 10,000 ms if the text never shows up.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Add your home address").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Favourites").assertExists()
        // The cast throws a ClassCastException if that container does not hold a NavHostFragment.
        val host = settings.supportFragmentManager.findFragmentById(R.id.activity_settings_nav_host) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FavouritesListFragment)
    }

    @Test
    fun aboutsFeedbackMailCarriesTheAppVersion() {
        stand.session()
        // the activity of the about route (FlowKeys.aboutRoute)
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("App feedback").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("App feedback").performClick()
        // nextStartedActivity pops one recorded intent per call and returns null when none are
        // left. The sequence therefore ends at the first null, and any intents before the chooser
        // are dropped.
        val chooser = await { generateSequence { shadowOf(about).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
        // The chooser carries the actual mail intent in EXTRA_INTENT; !! fails the test if it is
        // absent.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // single throws if the mail text has no line starting with "Version:", or more than one.
        assertEquals("Version: 4.5.0 (40500)", mail.getStringExtra(Intent.EXTRA_TEXT)!!.lines().single { it.startsWith("Version:") })
    }
}
