package device

/**
 * Kind of network connection a client reports for the device, as handlers.Handler2 returns it.
 */
enum class ConnectionType {
    /** A mobile (cellular) data connection. */
    MOBILE,
}
