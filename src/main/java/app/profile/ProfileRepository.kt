package app.profile

import profile.EmailDraft
import state.Result

/**
 * Read access to the signed-in user's profile.
 */
interface ProfileRepository {
    /**
     * With shouldReload false a recently fetched copy may be returned; true always asks the
     * backend.
     */
    suspend fun getProfile(shouldReload: Boolean): Result<EmailDraft>

    /**
     * The profile's email as a working copy for the email screen.
     */
    suspend fun getEmailDraft(shouldReload: Boolean): Result<drafts.EmailDraft>
}
