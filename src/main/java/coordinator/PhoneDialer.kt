package coordinator

import state.Status

/**
 * Opens the phone's dialer with a number filled in.
 */
interface PhoneDialer {
    /**
     * Status.Empty once the dialer is open; an error status when no app can dial.
     */
    fun dial(phoneNumber: String): Status
}
