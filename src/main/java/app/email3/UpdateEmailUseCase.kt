/*
 * Contract for changing the user's email, reporting the outcome as Status.
 */
package app.email3

import state.Status

interface UpdateEmailUseCase {
    suspend fun updateEmail(email: String): Status
}
