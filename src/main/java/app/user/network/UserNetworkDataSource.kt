/*
 * Implements the user operations over a UserApi service reached through an ApiCaller. Each method
 * wraps its service request in safeExecute and then maps the ApiResult. Success becomes
 * Status.Empty, or the User for the profile fetch. Failure is converted by ErrorMapper.toAppError,
 * and any other result becomes an AppError with a fixed message. Calls share no state, and clear
 * never touches the network.
 */
package app.user.network

import app.error.AppError
import app.image.ErrorMapper
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import state.Result
import state.Status

/**
 * Keeps nothing beyond the injected caller, whose service property supplies every request.
 */
class UserNetworkDataSource(private val networkClient: ApiCaller<UserApi>) : UserDataSource {

    override suspend fun registerDevice(body: RegisterDeviceRequestBody): Status {
        val networkResult = networkClient.safeExecute { networkClient.service.registerDevice(body) }
        // The success payload is ignored; only whether the call succeeded matters.
        return when (networkResult) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(networkResult.error))
            else -> Status.Error(AppError("network error - unable to add device"))
        }
    }

    override suspend fun getUserProfile(): Result<User> {
        val networkResponse = networkClient.safeExecute { networkClient.service.getUser() }
        // For example, Success with a User whose id is set yields Result.Success of that User. A
        // null id yields the id-missing Failure, and null data yields the null-body Failure.
        return when (networkResponse) {
            is ApiResult.Success -> networkResponse.data
                ?.apply {
                    // This return exits getUserProfile itself, not just the apply lambda, so the
                    // let below is skipped.
                    if (id == null) {
                        return Result.Failure(AppError("Unable to map user to domain model - User id must be present"))
                    }
                }
                ?.let {
                    Result.Success(it)
                }
                ?: Result.Failure(AppError("network response error - invalid null response body"))
            is ApiResult.Failure -> Result.Failure(ErrorMapper.toAppError(networkResponse.error))
            else -> Result.Failure(AppError("network error - unable to fetch user"))
        }
    }

    override suspend fun verifyUserEmail(body: VerifyEmailRequestBody): Status {
        val networkResult = networkClient.safeExecute { networkClient.service.verifyEmail(body) }
        return when (networkResult) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(networkResult.error))
            else -> Status.Error(AppError("network error - unable to verify user email"))
        }
    }

    override suspend fun deleteUserAccount(): Status {
        val networkResult = networkClient.safeExecute { networkClient.service.deleteUserAccount() }
        return when (networkResult) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(networkResult.error))
            else -> Status.Error(AppError("network error - unable to verify user email"))
        }
    }

    override suspend fun updateUserProfile(userId: String?, user: User): Status {
        // userId is forwarded exactly as given, including null.
        val networkResult = networkClient.safeExecute { networkClient.service.updateUser(userId, user) }
        return when (networkResult) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(networkResult.error))
            else -> Status.Error(AppError("network error - unable to update user"))
        }
    }

    /**
     * Always returns an error with no side effects, so callers must treat clearing as unsupported
     * here.
     */
    override fun clear(): Status = Status.Error(AppError("Clearing not supported"))
}
