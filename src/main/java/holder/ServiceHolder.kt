/*
 * Holds a flow launcher and exposes it only through the FlowLauncher interface.
 */
package holder

import app.navigation5.FlowLauncherImpl as DefaultFlowLauncher
import navigation.FlowLauncher

class ServiceHolder(
    service: DefaultFlowLauncher
) {
    val service: FlowLauncher = service
}
