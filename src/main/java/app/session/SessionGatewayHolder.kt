/*
 * Exposes a FlowSourceImpl only through its FlowSource of SessionEvent interface.
 */
package app.session

import app.flow.FlowSource
import app.flow.FlowSourceImpl

class SessionGatewayHolder(
    gateway: FlowSourceImpl,
) {
    val gateway: FlowSource<SessionEvent> = gateway
}
