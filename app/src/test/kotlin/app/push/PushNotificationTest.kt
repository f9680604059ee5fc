package app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.service.PassengerAppMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import deeplink.DeepLinkOpenedEvent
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
import testing.SignedIn
import testing.SignedIn.Companion.await

/**
 * Push: the messaging service shows a ride message as a notification whose tap opens the app
 * with the message's link, which the launcher tracks; a new messaging token is registered with the
 * backend (the stand-in) for this device, and a token issued before sign-in is registered once signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class PushNotificationTest {

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    private fun messagingService() = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()

    @Test
    fun aPushShowsItsNotificationWhoseTapOpensTheAppWithTheLinkTracked() {
        stand.session() // a signed-in passenger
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

        // the tap opens the launcher with the link: the link is tracked and the launch goes on
        // through sign-in (the passenger's session) to booking
        DeepLinkOpenedEvent.params = null
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        val login = await { shadowOf(launcher).nextStartedActivity }
        assertEquals(mapOf("flow_name" to "booking", "path" to "details", "parameters" to "id=booking-1"),
            await { DeepLinkOpenedEvent.params }.values)
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        assertEquals(BookingActivity::class.java.name, await { shadowOf(loginScreen).nextStartedActivity }.component?.className)
    }

    @Test
    fun aNewTokenIsRegisteredWithTheBackend() {
        // the default FirebaseApp, made by Firebase's init provider from the app's resources (the system
        // creates the manifest's providers at start; Robolectric leaves that to the test)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        stand.session()
        messagingService().onNewToken("fcm-token-1")
        val device = stand.backend.devices().values.single()
        assertEquals("fcm-token-1", device.get("deviceToken").asString)
        assertTrue(device.get("installationId").asString.isNotBlank())
    }

    @Test
    fun aTokenIssuedBeforeSignInIsRegisteredOnceSignedIn() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // at first start Firebase issues the token and hands it to the service, with no session yet
        issueToken("fcm-token-0")
        messagingService().onNewToken("fcm-token-0")
        assertTrue(stand.backend.devices().isEmpty())
        stand.session()
        assertEquals("fcm-token-0", stand.backend.devices().values.single().get("deviceToken").asString)
    }

    /**
     * Play services' part (it does not run here): the token issued to the app's Firebase client at
     * its first start, kept in Firebase's own token store, where the client's getToken reads it.
     */
    private fun issueToken(token: String) {
        val app = FirebaseApp.getInstance("FIREBASE_CLIENT_INSTANCE_NAME")
        val context = app.applicationContext
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, context)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, app.persistenceKey, app.options.applicationId, token, version)
    }
}
