/*
 * Keeps a user profile across two data sources with a five-minute freshness window. A non-forced
 * read within that window comes from remoteDataSource. Otherwise the profile is read from
 * localDataSource and written back into remoteDataSource. lastFetchedAt is the only mutable state,
 * and only a successful write-back sets it. Profile updates and email verification go to
 * localDataSource, and its Status is mapped one to one.
 */
package app.user

import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import app.user.network.UserDataSource
import app.user.network.UserNetworkDataSource
import java.util.Date
import mappers.toEmailDraft
import profile.EmailDraft
import state.Result
import state.Status
import app.di.DateSupplier

class UserProfileRepositoryImpl(
    private val localDataSource: UserNetworkDataSource,
    private val remoteDataSource: UserDataSource,
    private val currentDateProvider: DateSupplier
) : UserProfileRepository {

    /**
     * This is 300000 ms. The check below uses <=, so a read exactly five minutes after the stamp
     * still counts as fresh.
     */
    private val cacheValidityMillis = 5 * 60 * 1000
    /**
     * Null means no successful write-back has happened since construction or since the last
     * profile update.
     */
    private var lastFetchedAt: Date? = null

    override suspend fun updateUserProfile(domainUser: EmailDraft, userId: String?): Status {
        // Invalidate the cached profile so the next read goes through fetchFromRemote
        lastFetchedAt = null
        // Blank names, phone or email become null rather than empty strings. A present locale
        // becomes a BCP 47 tag such as "en-GB".
        val dataUser = User(
            id = domainUser.id,
            givenName = domainUser.firstName.takeUnless { it.isBlank() },
            familyName = domainUser.lastName.takeUnless { it.isBlank() },
            phone = domainUser.phone.takeUnless { it.isBlank() },
            email = domainUser.email.takeUnless { it.isBlank() },
            communicationLanguage = domainUser.locale?.toLanguageTag()
        )
        return when (val result = localDataSource.updateUserProfile(userId, dataUser)) {
            is Status.Empty -> Status.Empty
            is Status.Error -> Status.Error(result.error)
        }
    }

    override suspend fun verifyEmail(email: String): Status {
        val verifyEmailRequestBody = VerifyEmailRequestBody(email)
        return when (val result = localDataSource.verifyUserEmail(verifyEmailRequestBody)) {
            is Status.Empty -> Status.Empty
            is Status.Error -> Status.Error(result.error)
        }
    }

    override suspend fun getUserProfile(forceRefresh: Boolean): Result<EmailDraft> {
        if (!forceRefresh) {
            val lastFetched = lastFetchedAt
            // Use the stored copy while the last successful fetch is still recent
            if (lastFetched != null &&
                (currentDateProvider.invoke().time - lastFetched.time) <= cacheValidityMillis
            ) {
                // When this read fails, the code falls back to fetchFromRemote instead of
                // returning the failure.
                return when (val result = remoteDataSource.getUserProfile()) {
                    is Result.Success -> Result.Success(result.data.toEmailDraft())
                    is Result.Failure -> fetchFromRemote()
                }
            }
        }
        return fetchFromRemote()
    }

    private suspend fun fetchFromRemote(): Result<EmailDraft> =
        when (val result = localDataSource.getUserProfile()) {
            is Result.Success -> {
                val user = result.data
                // The write-back passes null as the userId.
                val status = remoteDataSource.updateUserProfile(null, user)
                // A failed write-back leaves lastFetchedAt as it was, so the next non-forced read
                // refetches. The fetched user is still returned as a success.
                when (status) {
                    is Status.Empty -> lastFetchedAt = currentDateProvider.invoke()
                    is Status.Error -> { /* no-op */ }
                }
                Result.Success(user.toEmailDraft())
            }
            is Result.Failure -> Result.Failure(result.error)
        }
}
