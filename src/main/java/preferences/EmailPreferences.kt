package preferences

import state.Status

/**
 * The e-mail step's settings.
 */
interface EmailPreferences {
    /** Asks the backend to send the verification e-mail again; [Status.Empty] when it went out. */
    suspend fun fetch(): Status
}
