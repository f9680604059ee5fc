/*
 * Launches the booking route flow, passing an optional Effect in a Bundle under
 * EXTRA_NAVIGATION_PARAMS.
 */
package navigation.flow

import android.os.Bundle
import app.domain.Effect
import app.logging.Logging
import app.logging.logTag
import app.util.FlowKeys
import navigation.FlowLauncher
import navigation.FlowLauncher as FlowSource
import navigation.FlowUnavailableException

class FlowNavigator(navigation: FlowLauncher) {
    private val navigation: FlowSource = navigation

    fun openFlow(navigationParams: Effect?) {
        try {
            Bundle().apply {
                // With null params the flow still launches, with an empty Bundle.
                if (navigationParams != null) {
                    putParcelable("EXTRA_NAVIGATION_PARAMS", navigationParams)
                }
            }.also { navigation.launch(FlowKeys.bookingRoute, it) }
        } catch (ex: FlowUnavailableException) {
            // The exception is logged and swallowed, so openFlow returns normally.
            Logging.facade.error(logTag(), "Flow unavailable", ex)
        }
    }
}
