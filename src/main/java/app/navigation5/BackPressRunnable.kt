/*
 * When run, an action of 0 pops the coordinator's navigation back stack; any other value forwards
 * a back press to the current activity, if there is one.
 */
package app.navigation5

import app.lifecycle.getCurrentActivity

class BackPressRunnable(private val coordinator: PlaceBookingCoordinator, private val action: Int): Runnable {
    override fun run() {
       if (action == 0) {
           coordinator.getNavController()?.popBackStack()
       } else {
           coordinator.activityProvider.getCurrentActivity()?.onBackPressed()
       }
    }
}
