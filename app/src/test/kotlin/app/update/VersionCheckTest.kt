package app.update

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import testing.SignedIn.Companion.await

/**
 * The launcher's version check: a version the backend (the stand-in) no longer supports stops at
 * the deprecation notice, whose update opens the store address; an update that the store offers
 * starts its update flow (Play's own FakeAppUpdateManager stands for the store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class VersionCheckTest {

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

    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    @Test
    fun anUnsupportedVersionShowsTheNoticeWithItsStoreLink() {
        backend.setMinimumVersion("5.0.0") // the app sends 4.5.0
        val launcher = launch()
        val notice = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Update required", notice.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(shadowOf(launcher).nextStartedActivity) // the launch does not go on

        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = await { shadowOf(launcher).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=BOOKING_CHANNEL_ID", store.dataString)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun anUpdateFromTheStoreStartsItsUpdateFlow() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val store = FakeAppUpdateManager(app)
        // the component's update manager, bound as a test module would bind it
        (app.generatedComponent() as AppComponent).applicationComponent.scopedMember("appUpdateManager") { store }

        // an update that may only be installed in the background is not started; the launch goes on
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        assertEquals(LoginActivity::class.java.name, await { shadowOf(launch()).nextStartedActivity }.component?.className)
        assertFalse(store.isImmediateFlowVisible)

        store.setUpdateAvailable(2)
        await { shadowOf(launch()).nextStartedActivity }
        assertTrue(store.isImmediateFlowVisible)
    }
}
