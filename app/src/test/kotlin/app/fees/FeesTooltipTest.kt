/*
 * Checks the fees sheet that the history coordinator opens inside HistoryActivity's navigation
 * host. The activity is built and the main looper idled, so the host exists. Then showPricing is
 * called on a coordinator made from the app's generated component, and the looper is idled again
 * to attach the sheet. The sheet is found among the host's child fragments, and the count goes
 * from one to none after OK. A BackendStandIn runs for each test with its URL in api.base.url, and
 * teardown also clears the FirebaseApp instances, so none carries over into the next test.
 */
package app.fees

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.createHistoryCoordinator
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * A ride's receipt: "How fees work" opens the fees sheet, which lists the ride's fees, each title
 * over its description, and closes with OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class FeesTooltipTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0, 45.5017, -73.5673)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun howFeesWorkListsTheRideFeesAndOkClosesIt() {
        // setup() takes the activity through create, start and resume.
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Runs the work the activity posted, so its navigation host is in place before the
        // coordinator is used.
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // the receipt's "How fees work" row hands the ride's pricing to the history coordinator
        (app.generatedComponent() as AppComponent).applicationComponent.createHistoryCoordinator()
            .showPricing(DomainBookingPricing(fare = 20.0, noShowFee = 5.0, cancellationFees = 0.0))
        // showPricing's work is posted; idling runs it, so the sheet is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = history.supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment
        // A local function, so that each call reads the fragments as they are at that moment.
        fun sheets() = host.childFragmentManager.fragments.filterIsInstance<FeesTooltipBottomSheetFragment>()
        assertEquals(1, sheets().size)

        compose.onNodeWithText("How fees work").assertExists()
        // only the fees the ride has, in their order, a blank line between them
        compose.onNodeWithText(
            "No-show fee\nA fee is charged if the driver arrives and you do not show up.\n\n" +
                "Cancellation fee\nA fee is charged if you cancel after a driver has been assigned.",
        ).assertExists()
        // A zero cancellation fee still gets its row, while a fee this pricing doesn't carry, such
        // as a booking fee, gets none.
        compose.onNodeWithText("Booking fee", substring = true).assertDoesNotExist()

        compose.onNodeWithText("OK").performClick()
        // Lets the dismissal finish before the sheets are counted again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheets().isEmpty())
    }
}
