package app.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import deeplink.DeepLinkOpenedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Push: the messaging service shows a ride message as a notification whose tap opens the app
 * with the message's link, which the launcher tracks; a new messaging token is registered with the
 * backend (the stand-in) for this device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class PushNotificationTest {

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

    /** Runs the main looper until [value] answers non-null; the launcher checks the version on the network first. */
    private fun <T> await(value: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    private fun messagingService() = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()

    @Test
    fun aPushShowsItsNotificationWhoseTapOpensTheAppWithTheLinkTracked() {
        val service = messagingService()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // a message without a collapse key is not shown
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").addData("message", "No key").build())
        assertEquals(0, notifications.size())

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setCollapseKey("booking-1")
            .addData("title", "Your driver is on the way").addData("message", "Alex arrives in 4 minutes")
            .addData("link", "rideapp://booking/details?id=booking-1").build())
        val notification = notifications.allNotifications.single()
        assertEquals("Your driver is on the way", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Alex arrives in 4 minutes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the tap opens the launcher with the link: the link is tracked and the launch goes on to sign-in
        DeepLinkOpenedEvent.params = null
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        assertEquals(LoginActivity::class.java.name, await { shadowOf(launcher).nextStartedActivity }.component?.className)
        assertEquals(mapOf("flow_name" to "booking", "path" to "details", "parameters" to "id=booking-1"),
            await { DeepLinkOpenedEvent.params }.values)
    }

    @Test
    fun aNewTokenIsRegisteredWithTheBackend() {
        // the default FirebaseApp, made by Firebase's init provider from the app's resources (the system
        // creates the manifest's providers at start; Robolectric leaves that to the test)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        messagingService().onNewToken("fcm-token-1")
        val device = backend.devices().values.single()
        assertEquals("fcm-token-1", device.get("deviceToken").asString)
        assertTrue(device.get("installationId").asString.isNotBlank())
    }
}
