package profile

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentActivity
import app.navigation5.NavigationArgsTask
import app.navigation5.SheetNavigationTask
import app.profile.UserProfileState
import app.userprofile.UserProfileController
import com.apcurium.MK.ACTaxi.R

/**
 * Navigates the profile graph in the profile activity that is current: [start] sets the graph in
 * the activity's navigation host, the other calls move between the profile and its name, e-mail
 * and language screens. Every call runs on the UI thread of that activity and does nothing when
 * there is none.
 */
class UserProfileControllerImpl(
    private val activityProvider: ActivityLifecycleTracker,
) : UserProfileController, UserProfileState {

    /**
     * Sets the profile graph, which starts on the user profile screen; the effect carries nothing
     * this flow reads.
     */
    override suspend fun start(effect: Effect?) {
        val graph = getNavController()?.navInflater?.inflate(R.navigation.nav_graph_profile) ?: return
        activityProvider.getCurrentActivity()?.runOnUiThread(NavigationArgsTask(2, this, graph))
    }

    override fun goToRenvoNix() = navigate(R.id.nav_graph_profile_action_user_name)

    override fun goToUserEmailEntry() = navigate(R.id.nav_graph_profile_action_user_email)

    override fun goToUserCommunicationLanguage() =
        navigate(R.id.nav_graph_profile_action_user_communication_language)

    /** Finishes the profile activity, ending the flow. */
    override fun dismissProfile() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { activity.finish() }
        }
    }

    /** Pops the back stack down to the user profile screen. */
    override fun goBackToUserProfile() {
        activityProvider.getCurrentActivity()?.runOnUiThread(SheetNavigationTask(this, PROFILE_BACK_ACTION))
    }

    /**
     * The profile activity's navigation controller; null when the current activity has no profile
     * navigation host.
     */
    override fun getNavController(): NavController? {
        val activity = activityProvider.getCurrentActivity() ?: return null
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_profile_nav_host)
        return (host as? NavHostFragment)?.navController
    }

    private fun navigate(actionId: Int) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(actionId)
        }
    }

    private companion object {
        /** The step of [SheetNavigationTask] that pops a profile state's graph to the profile. */
        const val PROFILE_BACK_ACTION = 4
    }
}
