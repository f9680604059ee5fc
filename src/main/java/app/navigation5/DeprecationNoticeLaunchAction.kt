/*
 * Invoked as a no-argument function, it starts a coroutine on the IO dispatcher that does three
 * things in order: it records the deprecation-notice selection event, finishes the given activity,
 * and then hands deprecationMessage to the launcher's event handler.
 */
package app.navigation5

import androidx.appcompat.app.AppCompatActivity
import app.analytics.events.DeprecationNoticeUpdateSelectedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DeprecationNoticeLaunchAction(val launcherFlow: LauncherFlowCoordinator, private val activity: AppCompatActivity, val deprecationMessage: String): Function0<Unit> {
    override fun invoke() {
        // A new scope is made on each invoke and not kept, so invoke returns at once without
        // waiting for the launched work.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            launcherFlow.trackAnalyticsEventUseCase.track(DeprecationNoticeUpdateSelectedEvent)
            activity.finish()
            launcherFlow.eventHandler.handle(deprecationMessage)
        }
    }
}
