package network

/**
 * The device's network state as the ride-search screens receive it. Their base view model keeps it
 * for its subclasses and asks it nothing itself.
 */
interface NetworkStatus
