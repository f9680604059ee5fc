package holder

import launcher.DefaultFlowLauncher
import launcher.FlowLauncher

class ServiceHolder(
    service: DefaultFlowLauncher
) {
    /**
     * The constructor takes the concrete launcher, but callers only see the FlowLauncher
     * interface.
     */
    val service: FlowLauncher = service
}
