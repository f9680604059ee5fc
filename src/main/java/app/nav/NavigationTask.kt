/*
 * Runs one of three navigation-related actions, picked by taskId, with two untyped parameters that
 * each branch casts to the types it expects. Branch 0 starts a chain: it posts a ViewActionTask to
 * the main looper after a random delay. That task later hands a RatingActionTask to a background
 * thread, which writes the baseline profile. The other branches open booking details or set the
 * questions graph.
 */
package app.nav

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import booking.model.DomainBooking
import com.apcurium.MK.ACTaxi.R
import history.navigation.HistoryCoordinatorImpl
import androidx.navigation.NavGraph
import questions.QuestionsNavigatorImpl
import java.util.Random

class NavigationTask(val taskId: Int, val param1: Any?, val param2: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            TASK_LOAD_BASELINE_PROFILE -> {
                val initializer = param1 as ProfileInstallerInitializer
                val context = param2 as Context
                // On API 28 and above, the async handler's messages are not held back by the main
                // looper's sync barriers.
                val handler =
                    if (Build.VERSION.SDK_INT >= 28) {
                        Handler.createAsync(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper())
                    }

                val random = Random()
                // This evaluates to 1000, so nextInt yields 0 to 999 ms and the total delay is
                // 5000 to 5999 ms.
                val startDelay = Math.max(1000, 1)
                // The profile write starts after a random delay of 5 to 6 seconds
                handler.postDelayed(
                    ViewActionTask(context, ViewActionTask.LOAD_BASELINE_PROFILE_POST_LAUNCH),
                    5000 + random.nextInt(startDelay).toLong()
                )
            }

            TASK_SHOW_LAST_BOOKING -> {
                val lastBooking = param1 as DomainBooking
                val historyCoordinator = param2 as HistoryCoordinatorImpl
                // A null bookingId or a null nav controller ends the task without navigating.
                lastBooking.bookingId?.let { bookingId ->
                    val navHostController = historyCoordinator.navHostController
                    navHostController?.run {
                        val bundle = Bundle()
                        // The details destination gets the booking id under the "bookingId" key.
                        bundle.putString("bookingId", bookingId)
                        navigate(
                            R.id.nav_graph_history_action_details,
                            bundle
                        )
                    }
                }
            }

            else -> { // TASK_REDIRECT_TO_QUESTIONS
                // Every taskId other than 0 and 1 lands here, and wrong parameter types fail with
                // ClassCastException.
                val questionsNavigator = param1 as QuestionsNavigatorImpl
                val navGraph = param2 as NavGraph
                // If no questions nav host is found, the graph is left unchanged.
                questionsNavigator.findQuestionsNavHost()?.setGraph(navGraph, null)
            }
        }
    }

    companion object {
        const val TASK_LOAD_BASELINE_PROFILE = 0
        const val TASK_SHOW_LAST_BOOKING = 1
        const val TASK_REDIRECT_TO_QUESTIONS = 2
    }
}
