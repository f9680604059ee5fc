package network

/**
 * The device's network state as the ride-search screens receive it. Their base view model keeps it
 * for its subclasses and asks it whether the notification permission is to be asked for.
 */
interface NetworkStatus {
    /** Whether the screen should ask for the notification permission; a failure when unknown. */
    suspend fun fetch(): state.Result<Boolean>
}
