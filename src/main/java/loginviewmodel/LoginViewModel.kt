package loginviewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.analytics.events3.LoginViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.navigation.FlowRequest
import app.ui.ScreenViewModel
import app.util.FlowKeys
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginCoordinator
import login.LoginCoordinator.LoginResult

/**
 * The sign-in screen's logic: on [start] it signs the user in through [loginCoordinator], and once
 * signed in routes on, to onboarding while the profile is still to be filled in, else to booking.
 *
 * @param navigationAction opens a flow from the sign-in screen and closes that screen.
 * @param loginRouter opens booking as the root of a new task.
 * @param backRouter leaves the sign-in screen without signing in.
 */
class LoginViewModel(
    application: Application,
    private val loginCoordinator: LoginCoordinator,
    private val navigationAction: (FlowRequest) -> Unit,
    private val dispatchers: CoroutineContext,
    private val analyticsRepository: TrackAnalyticsEventUseCase,
    private val loginRouter: () -> Unit,
    private val backRouter: () -> Unit
) : ScreenViewModel(application) {

    /**
     * Signs in once per screen instance; a second call, e.g. after a configuration change, does
     * nothing, so the sign-in page is not opened twice.
     */
    private var started = false

    fun start() {
        if (started) return
        started = true
        viewModelScope.launch(dispatchers) {
            analyticsRepository.track(LoginViewedEvent)
            val result = loginCoordinator.signIn()
            withContext(Dispatchers.Main) { route(result) }
        }
    }

    /**
     * The sign-in page's answer, handed on by the screen: a result under another request code is
     * not the sign-in's and is left alone.
     */
    fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode != LoginCoordinator.SIGN_IN_REQUEST_CODE) return
        viewModelScope.launch(dispatchers) {
            val result = loginCoordinator.completeSignIn(data)
            withContext(Dispatchers.Main) { route(result) }
        }
    }

    /**
     * Runs on the main thread, since it opens and closes screens. A pending sign-in waits for the
     * page's answer; a cancelled or failed one leaves the screen.
     */
    private fun route(result: LoginResult) {
        when (result) {
            is LoginResult.SignedIn ->
                if (result.onboardingRequired) navigationAction(FlowKeys.onboardingRoute)
                else loginRouter()
            is LoginResult.Pending -> Unit
            is LoginResult.Cancelled,
            is LoginResult.Failed -> backRouter()
        }
    }
}
