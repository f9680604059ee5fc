/*
 * Adapts the user profile repository: getProfile passes its reload flag on as forceRefresh, and
 * getEmailDraft is built on getProfile, so both read through the same cache.
 */
package app.profile

import app.user.UserProfileRepository
import app.user.UserProfileRepositoryImpl
import profile.EmailDraft
import state.Result

/**
 * Reads the profile through the user profile repository, which keeps the short-lived cache.
 */
class ProfileRepositoryImpl(
    userProfileRepository: UserProfileRepositoryImpl,
) : ProfileRepository {

    private val userProfileRepository: UserProfileRepository = userProfileRepository

    override suspend fun getProfile(shouldReload: Boolean): Result<EmailDraft> =
        userProfileRepository.getUserProfile(forceRefresh = shouldReload)

    /**
     * On success only the email is carried over, as savedEmail of a new draft; an Error is
     * returned unchanged.
     */
    override suspend fun getEmailDraft(shouldReload: Boolean): Result<drafts.EmailDraft> =
        when (val result = getProfile(shouldReload)) {
            is Result.Success -> Result.Success(drafts.EmailDraft(savedEmail = result.data.email))
            is Result.Error -> result
        }
}
