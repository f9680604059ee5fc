package app.account

import app.analytics.AnalyticsTracker
import app.error.AppError
import app.user.UserAccount
import app.user.UserProfileRepository
import app.session.SessionProvider
import app.util.invokeWithNonNullPair
import state.Result
import state.getOrNull

/**
 * Fetch user account data.
 */
class FetchUserAccountUseCaseImpl(
    private val repository: UserProfileRepository,
    private val sessionProvider: SessionProvider,
    private val logger: AnalyticsTracker
) : FetchUserAccountUseCase {

    /**
     * Fetches the user's account data.
     * @param forceRefresh Whether to force a refresh of the user's account data, or just fetch from local cache.
     * @return The user's account data.
     */
    override suspend fun fetchUserAccount(forceRefresh: Boolean): Result<UserAccount> =
        invokeWithNonNullPair(
            repository.getUserProfile(forceRefresh)
                .getOrNull(),
            sessionProvider.getUserProfile()
                .getOrNull()
        ) { emailDraft, userProfile ->
            logger.identifyUser(emailDraft)
            // Built only when both the repository profile and the session profile map to non-null
            // data; otherwise the call yields Result.Failure.
            Result.Success(UserAccount(emailDraft, userProfile))
        } ?: Result.Failure(AppError("Failed to fetch user account"))
}
