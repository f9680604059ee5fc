/*
 * Starts the questions flow from whichever activity ActivityLifecycleTracker currently reports. It
 * finds that activity's NavHostFragment, inflates the questions graph with the fragment's
 * NavController inflater, and posts a NavigationTask to the UI thread. Each lookup step returns
 * quietly when something is missing. finishActivity likewise finishes the current activity only if
 * one is tracked.
 */
package questions

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.apcurium.MK.ACTaxi.R
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.nav.NavigationTask

class QuestionsNavigatorImpl(private val navHostOwner: ActivityLifecycleTracker) :
    QuestionsNavigator {

    override suspend fun start(effect: Effect?) {
        // Returns early when no activity is tracked, or when the fragment is absent or is not a
        // NavHostFragment.
        val navHostController = findQuestionsNavHost() ?: return
        val graphInflater = navHostController.navInflater ?: return
        val questionsNavigationGraph = graphInflater.inflate(R.navigation.nav_graph_questions)
        // The activity is read again here; if it is gone by now, the safe call skips posting the
        // task.
        val activity = navHostOwner.currentActivity
        // Inflation runs on the calling coroutine's thread, and only the task runs on the UI
        // thread. runOnUiThread runs the task at once if the caller is already on that thread.
        activity?.runOnUiThread(
            NavigationTask(
                NavigationTask.TASK_REDIRECT_TO_QUESTIONS,
                this,
                questionsNavigationGraph,
            ),
        )
    }

    fun findQuestionsNavHost(): NavController? {
        val activity = navHostOwner.currentActivity
        val navHostFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.activity_questions_flow_nav_host)

        // as? yields null instead of throwing when the fragment has another type.
        return (navHostFragment as? NavHostFragment)?.navController
    }

    override fun finishActivity() {
        // Does nothing when no activity is tracked.
        navHostOwner.currentActivity?.finish()
    }
}
