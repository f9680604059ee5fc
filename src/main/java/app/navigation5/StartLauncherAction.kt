/*
 * Invoked as a no-argument function, it launches a coroutine on the IO dispatcher that records the
 * deprecation-notice viewed event, and it returns without waiting for that work.
 */
package app.navigation5

import app.analytics.events.DeprecationNoticeViewedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class StartLauncherAction(val launcherFlow: LauncherFlowCoordinator): Function0<Unit> {
    override fun invoke() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            launcherFlow.trackAnalyticsEventUseCase.track(DeprecationNoticeViewedEvent)
        }
    }
}
