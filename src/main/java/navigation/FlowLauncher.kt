package navigation

import android.os.Bundle
import app.navigation.FlowRequest

/**
 * Starts the activity that a [FlowRequest] names, with the given arguments as its extras.
 */
interface FlowLauncher {
    /**
     * @throws FlowUnavailableException when the activity of the request is not in the app.
     */
    fun launch(flow: FlowRequest, param: Bundle?)
}
