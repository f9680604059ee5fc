package app.launcher

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackAnalyticsEventUseCase
import app.domain.Effect
import app.ui.ScreenViewModel
import deeplink.DeepLinkOpenedEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * The launcher's logic, which draws nothing: on [start] it records a deep link that opened the
 * app, then has [navigationSource] open the first flow, the sign-in flow as the root of a new task,
 * from which login routes on to onboarding or booking.
 */
class LauncherViewModel(
    application: Application,
    private val dispatchers: CoroutineContext,
    private val navigationSource: (Effect?) -> Unit,
    private val deepLinkTracker: TrackAnalyticsEventUseCase
) : ScreenViewModel(application) {

    /**
     * Routes once per launcher instance; a second call, e.g. after a configuration change, does
     * nothing.
     */
    private var started = false

    /**
     * @param openedByDeepLink whether the launch intent carried a link; only then is the deep link
     * event tracked, with the link's parts that the tracker reads from the current activity.
     * @param navigationParams handed on to the flow that opens.
     */
    fun start(openedByDeepLink: Boolean, navigationParams: Effect? = null) {
        if (started) return
        started = true
        if (openedByDeepLink) {
            viewModelScope.launch(dispatchers) {
                deepLinkTracker.track(DeepLinkOpenedEvent)
            }
        }
        navigationSource(navigationParams)
    }
}
