/*
 * Contract for updating a user's name from an EmailDraft, returning a Status.
 */
package app.profile.validation

import profile.EmailDraft
import state.Status

interface NameUpdater {
    suspend fun updateName(
        parameters: EmailDraft,
        newName: String?
    ): Status
}
