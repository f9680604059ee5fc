package deleteaccount

import app.user.network.UserDataSource
import logout.LogoutUseCase
import state.Status

/**
 * Deletes the passenger's account through the user API, for the profile screen's delete action;
 * a deleted account's session is then logged out.
 */
class ProfileLoader(
    private val userDataSource: UserDataSource,
    private val logoutUseCase: LogoutUseCase,
) {

    /**
     * A refusal that the backend answered with a client error status (a ride in progress) is a
     * [DeleteResult.Failure]; any other error is a [DeleteResult.Error].
     */
    suspend fun load(): DeleteResult =
        when (val status = userDataSource.deleteUserAccount()) {
            Status.Empty -> {
                logoutUseCase.logout(null)
                DeleteResult.Success
            }
            is Status.Error -> {
                val httpStatus = status.error?.httpStatusCode
                if (httpStatus != null && httpStatus in 400..499) {
                    DeleteResult.Failure(status.error)
                } else {
                    DeleteResult.Error(status.error)
                }
            }
        }
}
