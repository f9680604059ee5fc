/*
 * Runs one of four view or navigation actions, picked by taskId, on a single untyped parameter.
 * Branch 0 is the middle step of the baseline-profile chain. It arrives from NavigationTask's
 * delayed main-thread post and moves the profile write onto a background thread. The other
 * branches pop the history stack, open the set-tip screen, or scroll a view fully onto the screen.
 */
package app.nav

import android.content.Context
import android.view.View
import com.apcurium.MK.ACTaxi.R
import android.graphics.Rect
import history.navigation.HistoryCoordinatorImpl
import tips.TipsNavigatorImpl as TipsCoordinator
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ViewActionTask(val param1: Any?, val taskId: Int) :
    Runnable {

    override fun run() {
        when (taskId) {
            LOAD_BASELINE_PROFILE_POST_LAUNCH -> {
                val context = param1 as Context
                // A pool with no core threads, at most one worker and a zero keep-alive, so its
                // single thread runs the profile write and then ends once idle.
                ThreadPoolExecutor(
                    0, 1, 0, TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue()
                ).execute(RatingActionTask(context, RatingActionTask.ProfileInstaller))

            }

            REDIRECT_TO_HISTORY -> {
                // Does nothing when the history coordinator has no nav host controller.
                val coordinator = param1 as HistoryCoordinatorImpl
                val navHostController = coordinator.navHostController
                navHostController?.popBackStack()
            }

            REDIRECT_TO_SET_TIP -> {
                val coordinator = param1 as TipsCoordinator
                coordinator.getNavController()?.let { navController ->
                    navController.navigate(
                        R.id.nav_graph_tips_action_set_tip,
                        null
                    )
                }
            }

            else -> {
                // This branch handles every taskId other than 0 to 2.
                val container = param1 as View
                // The step Stripe's 3DS2 InformationZoneView (internal) posts after expanding a
                // details view: the whole view is asked onto the screen.
                val rect = Rect(0, 0, container.width, container.height)
                // getDrawingRect overwrites the rect with the view's scroll-adjusted bounds,
                // replacing the initial size.
                container.getDrawingRect(rect)
                // Passing false lets the parent scroll smoothly rather than jumping at once.
                container.requestRectangleOnScreen(rect, false)
            }
        }
    }

    companion object {
        const val LOAD_BASELINE_PROFILE_POST_LAUNCH = 0
        const val REDIRECT_TO_HISTORY = 1
        const val REDIRECT_TO_SET_TIP = 2
    }
}
