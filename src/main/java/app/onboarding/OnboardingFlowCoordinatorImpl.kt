/*
 * Drives the onboarding screens inside the onboarding activity's navigation host. It picks the
 * screen from the step result that the repository reports, and hands off to the completion handler
 * once no step is left. Every screen change is posted to the current activity's UI thread through
 * getNavController. onStepCompleted and startAndAwait both loop back through start, which reads
 * the step again. Card and exit actions go to the flow launcher or the booking holder instead of
 * the local graph.
 */
package app.onboarding

import app.lifecycle.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.domain.Effect
import app.lifecycle.ActivityLifecycleTracker
import app.util.FlowKeys
import com.apcurium.MK.ACTaxi.R
import completion.OnboardingCompletionHandler
import app.logging.LogTag
import navigation.FlowUnavailableException
import navigation.FlowLauncher
import app.navigation5.FlowLauncherImpl
import app.logging.Logging
import app.holder.BookingHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding.data.OnboardingRepository
import onboarding.data.OnboardingRepositoryImpl
import onboarding.model.OnboardingStepResult

class OnboardingFlowCoordinatorImpl(
    val activityProvider: ActivityLifecycleTracker,
    navigationStarter: OnboardingRepositoryImpl,
    flowController: FlowLauncherImpl,
    private val navigator: BookingHolder,
    flowRunner: OnboardingCompletionHandler
) : OnboardingFlowCoordinator {
    /**
     * The constructor takes concrete classes, but they are kept only through their interfaces, and
     * the completion handler only as a plain suspend function, so the rest of the class relies on
     * those contracts alone.
     */
    private val navigationStarter: OnboardingRepository = navigationStarter
    private val flowController: FlowLauncher = flowController
    private val flowRunner: suspend (Effect?) -> Unit = flowRunner

    override suspend fun start(effect: Effect?) {
        // The graph is reset to the onboarding start graph first. runOnUiThread runs at once on
        // the main thread and otherwise posts in order, so this lands before the navigate calls
        // below that target destinations of this graph.
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = getNavController()
            navController?.let { it.graph = it.navInflater.inflate(R.navigation.start_onboarding_navigation) }
        }
        // Route to the screen that matches the current onboarding step
        when (navigationStarter.getStepResult()) {
            is OnboardingStepResult.WelcomeRequired -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    getNavController()?.navigate(R.id.welcomeFragment)
                }
            }

            is OnboardingStepResult.ConsentRequired -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    getNavController()?.navigate(R.id.consentFragment)
                }
            }

            is OnboardingStepResult.PaymentRequired -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    getNavController()?.navigate(R.id.paymentLaunchFragment)
                }
            }

            is OnboardingStepResult.Pending -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    getNavController()?.navigate(R.id.spinnerFragment)
                }
            }

            is OnboardingStepResult.Completed -> {
                // No screen is left to show, so the completion handler is invoked with no effect;
                // it runs in the caller's coroutine, not on the UI thread.
                flowRunner(null)
            }
        }
    }

    /**
     * Null when the activity in front is not the onboarding screen (or none is); every UI call here
     * then does nothing.
     */
    fun getNavController(): NavController? =
        (activityProvider.getCurrentActivity()?.supportFragmentManager
            ?.findFragmentById(R.id.activity_onboarding_nav_host) as? NavHostFragment)?.navController

    override suspend fun startAndAwait() {
        start(null)
    }

    override fun openFlow(id: String) {
        val effect = Effect.EditCard(id)
        try {
            // A missing edit-card flow is only logged, so callers of openFlow and
            // goToEditCreditCard never see an error.
            navigator.navigate<Effect.EditCard>(
                request = FlowKeys.editCardRoute,
                result = effect,
            )
        } catch (e: FlowUnavailableException) {
            Logging.facade.error(LogTag.of(navigator), "Flow unavailable", e)
        }
    }

    override fun closeFlow() {
        flowController.launch(
            key = FlowKeys.exitOnboarding,
            result = null
        )
    }

    override fun goBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigateUp()
        }
    }

    /**
     * The names are followed by the e-mail, in the welcome graph; after any other step, start
     * fetches the step result again, so it routes to the step that follows.
     */
    override suspend fun onStepCompleted() {
        // The NavController is read and changed on Main. The chain is non-null only when the
        // current destination is the name screen and navigate ran. On the name screen, for
        // example, toEmail is true and start is skipped; on any other screen it is false and start
        // reroutes.
        val toEmail = withContext(Dispatchers.Main) {
            getNavController()?.takeIf { it.currentDestination?.id == R.id.nav_graph_onboarding_name }
                ?.navigate(R.id.nav_graph_onboarding_action_email) != null
        }
        if (!toEmail) start(null)
    }

    override fun goToAddCreditCard() {
        flowController.launch(FlowKeys.addCardRoute, null)
    }

    override fun goToEditCreditCard(id: String) {
        // Takes the same path as openFlow, with the id carried in an EditCard effect.
        openFlow(id)
    }

    override fun dismissFlow() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.consentFlowFragment)
        }
    }
}
