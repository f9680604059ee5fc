/*
 * Performs the one deferred step that the action code selects on an untyped target, which each
 * branch casts to the type it expects. Code 0 pops the delivery flow one screen, 1 finishes the
 * onboarding host's current activity, and any other code copies release and build details from
 * Sentry options into its observers. The suppression lets the code reach Sentry members that are
 * internal to that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation5

import app.lifecycle.getCurrentActivity
import android.app.Activity
import app.onboarding.OnboardingFlowCoordinatorImpl
import io.sentry.IHub
import io.sentry.Sentry
import io.sentry.SentryOptions

/** Runs one of several deferred steps, chosen by [action]. */
class DispatchRunnable2(val target: Any?, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val coordinator = target as DeliveryFlowCoordinator
                coordinator.findNavController()?.popBackStack()
            }
            1 -> {
                val coordinator = target as OnboardingFlowCoordinatorImpl
                val activity: Activity? = coordinator.activityProvider.getCurrentActivity()
                activity?.finish()
            }
            else -> {
                val options = target as SentryOptions
                val currentHub: ThreadLocal<IHub> = Sentry.currentHub
                // Pushes the current option values to every registered observer
                for (observer in options.optionsObservers) {
                    // Values are read when this runs, not when the runnable was built.
                    observer.setRelease(options.release)
                    observer.setProguardUuid(options.proguardUuid)
                    observer.setSdkVersion(options.sdkVersion)
                    observer.setDist(options.dist)
                    observer.setEnvironment(options.environment)
                    observer.setTags(options.tags)
                }
            }
        }
    }
}
