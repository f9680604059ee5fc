package reason

import app.domain.Effect

/**
 * Why a session was logged out, handed to the logout use case as the effect its listener gets.
 */
object LogoutReason {
    /** The session's tokens were refused and could not be refreshed. */
    val Unauthorized: Effect = Effect.Unauthorized
}
