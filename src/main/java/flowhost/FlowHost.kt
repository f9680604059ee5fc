package flowhost

import app.domain.Effect
import app.navigation.FlowNavigator
import app.navigation.FlowRequest

/**
 * Opens the flows that a screen leads on to, through the app's flow navigator; a flow whose
 * activity is missing is logged by the navigator and not opened.
 */
class FlowHost(private val flowNavigator: FlowNavigator) {

    /**
     * @param request the flow to open.
     * @param navigationParams handed to the flow's activity, or null for none.
     */
    fun open(request: FlowRequest, navigationParams: Effect? = null) {
        flowNavigator.launchFlow(request, navigationParams)
    }
}
