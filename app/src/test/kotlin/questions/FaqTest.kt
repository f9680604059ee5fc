/*
 * Opens the questions flow with a plain intent under the app's own application, polls until its
 * current destination holds a WebView, and checks the address that view last loaded. Firebase's
 * instances are cleared after each test so that the next one starts without them.
 */
package questions

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The FAQ: the questions flow (the menu's route) opens its page in the web screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class FaqTest {

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    @Test
    fun theFaqPageLoadsItsAddressInTheWebView() {
        val questions = Robolectric.buildActivity(QuestionsFlowActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), QuestionsFlowActivity::class.java)).setup().get()
        // The poll gives up after 10 s.
        val until = System.currentTimeMillis() + 10_000
        var page: WebView? = null
        while (page == null) {
            shadowOf(Looper.getMainLooper()).idle()
            // The chain runs from the nav host fragment to its primary navigation fragment (the
            // destination shown) to that fragment's root view.
            val web = questions.supportFragmentManager.findFragmentById(R.id.activity_questions_flow_nav_host)
                ?.childFragmentManager?.primaryNavigationFragment?.view as? FrameLayout
            page = web?.takeIf { it.childCount > 0 }?.getChildAt(0) as? WebView
            // Checked after every pass that found no WebView, so the test fails once the deadline
            // has passed.
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://www.ride-booking.example/faq", shadowOf(page).lastLoadedUrl)
    }
}
