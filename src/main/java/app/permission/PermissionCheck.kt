package app.permission

/**
 * The device state the ride-search screens receive under this name: the network status their
 * base view model keeps for them.
 */
typealias PermissionCheck = network.NetworkStatus
