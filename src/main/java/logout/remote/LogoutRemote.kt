package logout.remote

import state.Status

/**
 * The backend side of logging out.
 */
interface LogoutRemote {
    /**
     * Stops this device from acting for the user on the backend.
     */
    fun logout(): Status
}
