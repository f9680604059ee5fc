/*
 * Single suspending logout entry point that takes an optional Effect and reports a Status.
 */
package logout

import app.domain.Effect
import state.Status

interface LogoutUseCase {
    suspend fun logout(request: Effect?): Status
}
