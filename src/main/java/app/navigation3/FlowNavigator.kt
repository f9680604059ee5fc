/*
 * Launches the login flow, choosing the root route when isPrimary is true and the plain route
 * otherwise, and passes the optional Effect in a Bundle.
 */
package app.navigation3

import android.os.Bundle
import navigation.FlowLauncher
import app.navigation5.FlowLauncherImpl
import app.domain.Effect
import navigation.FlowUnavailableException
import app.logging.Logging
import app.util.FlowKeys
import app.logging.logTag

class FlowNavigator(launcher: FlowLauncherImpl) {
    private val navigator: FlowLauncher = launcher

    fun navigateToFlow(isPrimary: Boolean, params: Effect?) {
        val key = if (isPrimary) {
            FlowKeys.loginRouteRoot
        } else {
            FlowKeys.loginRoute
        }
        try {
            val navigationParamsBundle = Bundle().apply {
                // With null params the bundle stays empty, so the flow must not rely on
                // EXTRA_NAVIGATION_PARAMS being present.
                params?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", it) }
            }

            navigator.launch(key, navigationParamsBundle)
        } catch (ex: FlowUnavailableException) {
            // An unavailable flow is only logged as a warning, so the call returns and the user
            // stays where they are. Other exceptions still propagate.
            Logging.facade.warn(logTag(), "Flow unavailable", ex)
        }
    }
}
