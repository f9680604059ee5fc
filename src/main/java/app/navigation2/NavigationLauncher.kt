/*
 * Starts a flow through the FlowLauncher and passes the given Effect, if there is one, in a
 * Bundle. If the flow is unavailable, the error is logged instead of thrown.
 */
package app.navigation2

import android.os.Bundle
import app.domain.Effect
import app.logging.Logging
import app.util.FlowKeys
import navigation.FlowUnavailableException
import app.logging.LogTag
import navigation.FlowLauncher

class NavigationLauncher(
    private val navigator: FlowLauncher
) {
    fun launch(navigationParams: Effect?) {
        // The target is always the add-favourite route, whatever Effect is passed.
        val flowRequestOther = FlowKeys.addFavouriteRoute

        try {
            val arguments = Bundle().apply {
                navigationParams?.let {
                    // A null Effect launches the flow with an empty Bundle.
                    putParcelable("EXTRA_NAVIGATION_PARAMS", it)
                }
            }
            navigator.launch(flowRequestOther, arguments)
        } catch (e: FlowUnavailableException) {
            Logging.facade.error(LogTag.of(this), "Flow unavailable", e)
        }
    }
}
