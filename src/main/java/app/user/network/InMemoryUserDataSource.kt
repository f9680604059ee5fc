/*
 * Keeps one User in memory: updateUserProfile stores it, getUserProfile returns it until clear
 * resets it, and registering devices, verifying email and deleting the account always return an
 * error status.
 */
package app.user.network

import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import app.error.AppError
import state.Result
import state.Status

internal class InMemoryUserDataSource: UserDataSource {

    /**
     * Null until updateUserProfile runs and again after clear; while null, getUserProfile returns
     * a failure.
     */
    var user: User? = null

    override suspend fun registerDevice(body: RegisterDeviceRequestBody): Status =
        Status.Error(AppError("cannot register device on in memory data source"))

    override suspend fun getUserProfile(): Result<User> =
        user?.let { Result.Success(it) } ?: Result.Failure(AppError("User cache not found"))

    override suspend fun verifyUserEmail(body: VerifyEmailRequestBody): Status =
        Status.Error(AppError("cannot verify email on in memory data source"))

    override suspend fun deleteUserAccount(): Status =
        Status.Error(AppError("cannot perform deleteUserAccount operation on in memory data source"))

    /**
     * lang is ignored here; the given user replaces any cached one.
     */
    override suspend fun updateUserProfile(lang: String?, user: User): Status {
        this.user = user
        return Status.Empty
    }

    override fun clear(): Status {
        user = null
        return Status.Empty
    }
}
