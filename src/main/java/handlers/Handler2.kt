package handlers

import device.ConnectionType

/**
 * Tells which kind of network connection requests go out over.
 */
interface Handler2 {
    fun getConnectionType(): ConnectionType
}
