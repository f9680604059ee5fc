package testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.google.firebase.FirebaseApp
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BackendStandIn
import stubs.backend.SignInStandIn
import stubs.backend.Tls

/**
 * The backend and sign-in stand-ins that a test runs the app against, and a session signed in
 * through them the app's own way.
 *
 * ```
 * @Config(application = PassengerAppApplication::class)
 * class MyJobTest {
 *     private val stand = SignedIn.start()            // or in @Before
 *     @After fun stop() = stand.stop()
 *     @Test fun job() {
 *         val booking = stand.session()               // the intent of the screen login opens next
 *         … stand.backend … stand.signIn …            // the stand-ins, to read or set their state
 *     }
 * }
 * ```
 *
 * [start] points the app at the stand-ins (system properties `api.base.url` and
 * `auth.issuer.url`, read when the application's component builds its clients), has this JVM
 * trust the sign-in stand-in's certificate and installs a browser for AppAuth. [session] needs the
 * app's own application (`@Config(application = PassengerAppApplication::class)`; without a
 * session, the app's own clients get 401 from its interceptor): it opens the login screen, plays the
 * browser on the stand-in's authorization page, and leaves the code exchange and the storing of
 * the tokens to the app, so that every API call of the app then carries the session's token.
 */
class SignedIn private constructor(
    /** The backend stand-in the app calls (`api.base.url`). */
    val backend: BackendStandIn
) {
    /** The sign-in stand-in (`auth.issuer.url`): token lifetime, revoking sessions. */
    val signIn: SignInStandIn get() = backend.signIn()

    /**
     * Signs the test user in from a new login screen and waits until it opens the next screen;
     * answers that screen's intent (booking, or onboarding while the profile is to be filled in).
     */
    fun session(): Intent = signInFrom(Robolectric.buildActivity(LoginActivity::class.java).setup())!!

    /**
     * Plays the browser for a set-up login screen: opens on the stand-in the sign-in page that
     * AppAuth hands to the browser and hands the redirect to AppAuth's redirect receiver, or, with
     * [cancel], leaves the page with back. Answers the intent of the screen that the login screen
     * opens next, or null when it closes without opening one.
     */
    fun signInFrom(login: ActivityController<out Activity>, cancel: Boolean = false): Intent? {
        val shadow = shadowOf(login.get())
        val request = await {
            generateSequence { shadow.nextStartedActivityForResult }.firstOrNull { it.intent.isFor(AuthorizationManagementActivity::class.java) }
        }
        login.pause()
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val page = next(shadow) { it.data?.scheme == "https" }!!.data!!
        management.pause().stop()
        if (!cancel) {
            val redirect = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse(openPage(page)))).create()
            management.newIntent(next(shadow) { it.isFor(AuthorizationManagementActivity::class.java) })
            redirect.destroy()
        }
        management.restart().resume().pause()
        login.resume()
        shadow.receiveResult(request.intent, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        management.stop().destroy()
        return await { next(shadow) { it.component != null && !it.component!!.className.startsWith("net.openid.appauth.") }
            ?: if (login.get().isFinishing) CLOSED else null }
            .takeUnless { it === CLOSED }
    }

    /** Stops the stand-ins, clears the properties and Firebase's instances (the app names one). */
    fun stop() {
        backend.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("auth.issuer.url")
        FirebaseApp.clearInstancesForTest()
    }

    companion object {
        private val CLOSED = Intent()

        /** Starts the stand-ins (drivers around the given point) and points the app at them. */
        @JvmStatic
        @JvmOverloads
        fun start(latitude: Double = 45.5017, longitude: Double = -73.5673): SignedIn {
            val backend = BackendStandIn.start(0, latitude, longitude)
            System.setProperty("api.base.url", backend.baseUrl())
            System.setProperty("auth.issuer.url", backend.signIn().start())
            Tls.trustInThisJvm()
            registerBrowser()
            return SignedIn(backend)
        }

        /**
         * Runs the main looper until [value] answers non-null; the app signs in on its IO threads
         * and AppAuth answers on the main thread.
         */
        fun <T> await(value: () -> T?): T {
            val until = System.currentTimeMillis() + 20_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                value()?.let { return it }
                assertTrue("timed out", System.currentTimeMillis() < until)
                Thread.sleep(20)
            }
        }

        private fun Intent.isFor(activity: Class<*>) = component?.className == activity.name

        /** The next activity started (by any context) that [match] accepts; those before it are dropped. */
        private fun next(shadow: ShadowActivity, match: (Intent) -> Boolean): Intent? =
            generateSequence { shadow.nextStartedActivity }.firstOrNull(match)

        /** The browser: the page's redirect back to the app (the test user is signed in on it). */
        private fun openPage(page: Uri): String {
            val connection = URL(page.toString()).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            assertEquals(302, connection.responseCode)
            return connection.getHeaderField("Location")
        }

        /** A browser in the package manager, for AppAuth's browser selector (none is installed). */
        private fun registerBrowser() {
            val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
            packageManager.installPackage(PackageInfo().apply {
                packageName = browser.packageName
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature("00"))
            })
            packageManager.addActivityIfNotPresent(browser)
            packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
    }
}
