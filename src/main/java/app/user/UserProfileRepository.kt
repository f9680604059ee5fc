/*
 * Declares suspend operations to update a user profile, verify an email address and read the
 * profile with a forceRefresh flag.
 */
package app.user

import profile.EmailDraft
import state.Result
import state.Status

interface UserProfileRepository {
    suspend fun updateUserProfile(domainUser: EmailDraft, userId: String?): Status
    suspend fun verifyEmail(email: String): Status
    suspend fun getUserProfile(forceRefresh: Boolean): Result<EmailDraft>
}
