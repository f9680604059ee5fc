package verification

import app.error.AppError
import app.user.network.UserDataSource
import email.EmailVerifier
import state.Result

/**
 * Reads whether the passenger's e-mail address is verified from the profile that the user API
 * answers (its emailVerified flag, which the backend sets once the link of its verification mail
 * is opened).
 */
class EmailVerifierImpl(private val userDataSource: UserDataSource) : EmailVerifier {

    /**
     * A profile that cannot be fetched, or that carries no emailVerified flag, answers a failure.
     */
    override suspend fun verify(): Result<Boolean> =
        when (val user = userDataSource.getUserProfile()) {
            is Result.Success ->
                user.data.emailVerified?.let { Result.Success(it) }
                    ?: Result.Failure(AppError(message = "The profile carries no e-mail verification."))
            is Result.Failure -> Result.Failure(user.error)
        }
}
