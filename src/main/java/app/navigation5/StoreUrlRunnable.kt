/*
 * Shows the deprecation notice dialog on the activity. One action takes the store URL; the other
 * starts the launcher flow through the coordinator.
 */
package app.navigation5

import androidx.appcompat.app.AppCompatActivity
import com.belronex.passengerapp.showDialog
import com.belronex.passengerapp.DeprecationNoticeErrorEvent

class StoreUrlRunnable(
    private val activity: AppCompatActivity,
    private val owner: LauncherFlowCoordinator,
    private val storeUrl: String
) : Runnable {
    override fun run() {
        activity.showDialog(
            DeprecationNoticeErrorEvent(
                DeprecationNoticeLaunchAction(owner, activity, storeUrl),
                StartLauncherAction(owner)
            )
        )
    }
}
