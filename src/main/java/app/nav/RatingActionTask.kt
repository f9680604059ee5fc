/*
 * Runs one of four actions, picked by taskId, on a single untyped parameter. The actions are
 * writing the baseline profile, popping the booking back stack, opening the store rating dialog,
 * or pressing back on the current activity. Unlike NavigationTask, the parameter comes before the
 * id in the constructor.
 */
package app.nav

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import app.lifecycle.getCurrentActivity
import app.navigation5.PlaceBookingCoordinator
import app.navigation5.ElnoViaCoordinator
import com.apcurium.MK.ACTaxi.R
import tips.TipsNavigatorImpl as TipsCoordinator

class RatingActionTask(val param1: Any?, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            // Inside this class, ProfileInstaller names the constant 0, so the library class on
            // the next line needs its full name.
            ProfileInstaller -> {
                androidx.profileinstaller.ProfileInstaller.writeProfile(param1 as Context)
            }

            BOOKING_TO_HOME_ACTION -> {
                val coordinator = param1 as PlaceBookingCoordinator
                coordinator.getNavController()?.run {
                    // Does nothing when no nav controller is present.
                    popBackStack()
                }
            }

            RATING_DIALOG_ACTION -> {
                val coordinator = param1 as ElnoViaCoordinator
                coordinator.getNavController()?.navigate(
                    R.id.nav_graph_booking_action_play_store_rating_dialog_fragment, null
                )
            }

            else -> { //TERMINATE_FLOW
                // Any taskId other than 0 to 2 ends here, including TERMINATE_FLOW.
                val coordinator = param1 as TipsCoordinator
                coordinator.activityProvider.getCurrentActivity()?.onBackPressed()
            }
        }
    }

    companion object {
        const val ProfileInstaller = 0
        const val BOOKING_TO_HOME_ACTION = 1
        const val RATING_DIALOG_ACTION = 2
        const val TERMINATE_FLOW = 3
    }
}
