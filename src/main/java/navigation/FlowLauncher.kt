package navigation

import android.os.Bundle
import app.navigation.FlowRequest

/**
 * Starts the activity that a [FlowRequest] names, with the given arguments as its extras.
 */
interface FlowLauncher {
    /**
     * @param key the flow to open.
     * @param result the arguments handed to it, or null for none.
     * @throws FlowUnavailableException when the activity of the request is not in the app.
     */
    fun launch(key: FlowRequest, result: Bundle?)
}
