package login

import com.belronex.passengerapp.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import profile.EmailDraft
import state.Result
import stubs.backend.SignInStandIn
import testing.SignedIn
import testing.SignedIn.Companion.await

/**
 * The session kept after signing in: renewed at the next launch, refreshed by the API calls when
 * it has expired, ended when it can no longer be refreshed; and a sign-in page left without
 * signing in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerAppApplication::class)
class SessionTest {

    private val stand = SignedIn.start()

    @After
    fun stop() = stand.stop()

    /** A launch of the app: the launcher opens the login screen. */
    private fun launch(): ActivityController<LoginActivity> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return Robolectric.buildActivity(LoginActivity::class.java, await { shadowOf(launcher).nextStartedActivity }).setup()
    }

    /** The screen the login screen opens first: booking, or the sign-in page. */
    private fun ActivityController<LoginActivity>.opens(): String? =
        await { shadowOf(get()).nextStartedActivity }.component?.className

    /** The profile, read from the backend through the application's own client, off the main thread as the screens do. */
    private fun fetchProfile(): Result<EmailDraft> {
        val component = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).applicationComponent
        val call = CompletableFuture.supplyAsync { runBlocking { component.createUserProfileRepository().getUserProfile(true) } }
        return await { call.takeIf { it.isDone }?.get() }
    }

    @Test
    fun aStoredSessionIsRenewedAtTheNextLaunch() {
        stand.session()
        assertEquals(BookingActivity::class.java.name, launch().opens())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedByTheNextCall() {
        stand.signIn.setLifetime(Duration.ofSeconds(2))
        stand.session()
        stand.signIn.setLifetime(Duration.ofHours(1))
        Thread.sleep(3_100)
        assertEquals(SignInStandIn.TEST_USER_EMAIL, (fetchProfile() as Result.Success).data.email)
    }

    @Test
    fun aRefusedRefreshLogsOut() {
        stand.session()
        stand.signIn.revoke()
        assertTrue(fetchProfile() is Result.Failure)
        assertEquals(AuthorizationManagementActivity::class.java.name, launch().opens())
    }

    @Test
    fun leavingTheSignInPageClosesLogin() {
        val login = launch()
        assertNull(stand.signInFrom(login, cancel = true))
        assertTrue(login.get().isFinishing)
    }
}
