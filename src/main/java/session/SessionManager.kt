package session

import state.Status

/**
 * The signed-in session of this device.
 */
interface SessionManager {
    /**
     * Ends the session on this device: the signed-in account is forgotten, so the app asks for a
     * sign-in again. [Status.Empty] once cleared.
     */
    fun clearSession(): Status
}
